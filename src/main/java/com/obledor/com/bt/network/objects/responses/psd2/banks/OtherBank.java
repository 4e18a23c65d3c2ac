package com.obledor.com.bt.network.objects.responses.psd2.banks;

import com.obledor.com.bt.btprivate.psd2.aggregation.BankItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Sorted by getName, which is the service provider, so lists of BankItem order by provider name.
 */
public class OtherBank implements Serializable, BankItem {
    private static final long serialVersionUID = 8448964155045477369L;

    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("level")
    @Expose
    private String level;
    @SerializedName("serviceProvider")
    @Expose
    private String serviceProvider;
    @SerializedName("skill")
    @Expose
    private String skill;
    @SerializedName("skillDescription")
    @Expose
    private String skillDescription;
    @SerializedName("skillType")
    @Expose
    private String skillType;
    @SerializedName("version")
    @Expose
    private String version;
    /**
     * Null rather than empty when the key is absent.
     */
    @SerializedName("steps")
    @Expose
    private List<Step> steps = null;
    /**
     * These flag keys start with a capital letter, unlike the others; primitive booleans read as
     * false when a key is missing.
     */
    @SerializedName("RequiresAccountIds")
    @Expose
    private boolean requiresAccountIds;
    @SerializedName("RequiresPsuId")
    @Expose
    private boolean requiresPsuId;
    @SerializedName("RequiresPsuIdConsent")
    @Expose
    private boolean requiresPsuIdConsent;
    @SerializedName("RequiresConsentConfirmed")
    @Expose
    private boolean requiresConsentConfirmed;
    @SerializedName("swiftCode")
    @Expose
    private String swiftCode;

    /**
     * Same capitalised key style; read-only, with only isCanHaveAccountIds below.
     */
    @SerializedName("CanHaveAccountIds")
    @Expose
    private boolean canHaveAccountIds;

    /**
     * The only constructor; it leaves the boolean flags, swiftCode and image unset. Gson, finding
     * no no-arg constructor, builds instances without calling this one.
     */
    public OtherBank(String country, String level, String serviceProvider, String skill, String skillDescription, String skillType, String version, List<Step> steps) {
        this.country = country;
        this.level = level;
        this.serviceProvider = serviceProvider;
        this.skill = skill;
        this.skillDescription = skillDescription;
        this.skillType = skillType;
        this.version = version;
        this.steps = steps;
    }

    /**
     * Not annotated and not set by the constructor; it holds a value only through setImage unless
     * the Gson setup reads unannotated fields.
     */
    private String image;

    /**
     * Gets country
     *
     * @return value of country
     */
    public String getCountry() {
        return country;
    }

    /**
     * Set country
     *
     * @param country Value to set
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Sets new country
     *
     * @param country New value of country
     * @return OtherBank for chaining
     */
    public OtherBank withCountry(String country) {
        this.country = country;
        return this;
    }

    /**
     * Gets level
     *
     * @return value of level
     */
    public String getLevel() {
        return level;
    }

    /**
     * Set level
     *
     * @param level Value to set
     */
    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Sets new level
     *
     * @param level New value of level
     * @return OtherBank for chaining
     */
    public OtherBank withLevel(String level) {
        this.level = level;
        return this;
    }

    /**
     * Gets serviceProvider
     *
     * @return value of serviceProvider
     */
    public String getServiceProvider() {
        return serviceProvider;
    }

    /**
     * Set serviceProvider
     *
     * @param serviceProvider Value to set
     */
    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * Sets new serviceProvider
     *
     * @param serviceProvider New value of serviceProvider
     * @return OtherBank for chaining
     */
    public OtherBank withServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
        return this;
    }

    /**
     * Gets skill
     *
     * @return value of skill
     */
    @Override
    public String getSkill() {
        return skill;
    }

    /**
     * Set skill
     *
     * @param skill Value to set
     */
    public void setSkill(String skill) {
        this.skill = skill;
    }

    /**
     * Sets new skill
     *
     * @param skill New value of skill
     * @return OtherBank for chaining
     */
    public OtherBank withSkill(String skill) {
        this.skill = skill;
        return this;
    }

    /**
     * Gets skillDescription
     *
     * @return value of skillDescription
     */
    public String getSkillDescription() {
        return skillDescription;
    }

    /**
     * Set skillDescription
     *
     * @param skillDescription Value to set
     */
    public void setSkillDescription(String skillDescription) {
        this.skillDescription = skillDescription;
    }

    /**
     * Sets new skillDescription
     *
     * @param skillDescription New value of skillDescription
     * @return OtherBank for chaining
     */
    public OtherBank withSkillDescription(String skillDescription) {
        this.skillDescription = skillDescription;
        return this;
    }

    /**
     * Gets skillType
     *
     * @return value of skillType
     */
    public String getSkillType() {
        return skillType;
    }

    /**
     * Set skillType
     *
     * @param skillType Value to set
     */
    public void setSkillType(String skillType) {
        this.skillType = skillType;
    }

    /**
     * Sets new skillType
     *
     * @param skillType New value of skillType
     * @return OtherBank for chaining
     */
    public OtherBank withSkillType(String skillType) {
        this.skillType = skillType;
        return this;
    }

    /**
     * Gets version
     *
     * @return value of version
     */
    public String getVersion() {
        return version;
    }

    /**
     * Set version
     *
     * @param version Value to set
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Sets new version
     *
     * @param version New value of version
     * @return OtherBank for chaining
     */
    public OtherBank withVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * Gets steps
     *
     * @return value of steps
     */
    public List<Step> getSteps() {
        return steps;
    }

    /**
     * Set steps
     *
     * @param steps Value to set
     */
    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    /**
     * Sets new steps
     *
     * @param steps New value of steps
     * @return OtherBank for chaining
     */
    public OtherBank withSteps(List<Step> steps) {
        this.steps = steps;
        return this;
    }

    /**
     * Satisfies BankItem with the service provider, so it returns null when that key is missing.
     */
    @Override
    public String getName() {
        return this.getServiceProvider();
    }


    @Override
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Case-sensitive, by UTF-16 code units: "Alpha" against "beta" gives 'A' (65) minus 'b' (98) =
     * -33, so names starting with A-Z sort before those starting with a-z. Throws
     * ClassCastException for a non-OtherBank argument and NullPointerException when either name is
     * null.
     */
    @Override
    public int compareTo(Object o) {
        String conditionName = (((OtherBank)o).getName());
        return this.getName().compareTo(conditionName);
    }

    /**
     * The is- and get- getters from here on read the same fields; either form gives the same
     * value.
     */
    public boolean isRequiresAccountIds() {
        return requiresAccountIds;
    }

    public void setRequiresAccountIds(boolean requiresAccountIds) {
        this.requiresAccountIds = requiresAccountIds;
    }

    public boolean isRequiresPsuId() {
        return requiresPsuId;
    }

    public void setRequiresPsuId(boolean requiresPsuId) {
        this.requiresPsuId = requiresPsuId;
    }

    /**
     * No setter exists for this flag or requiresConsentConfirmed; they are filled from the JSON
     * keys.
     */
    public boolean isRequiresPsuIdConsent() {
        return requiresPsuIdConsent;
    }

    public boolean isRequiresConsentConfirmed() {
        return requiresConsentConfirmed;
    }

    /**
     * Read-only like the two flags above; null when "swiftCode" is absent.
     */
    public String getSwiftCode() {
        return swiftCode;
    }

    public boolean getRequiresAccountIds() {
        return requiresAccountIds;
    }

    public boolean getRequiresPsuId() {
        return requiresPsuId;
    }

    public boolean getRequiresPsuIdConsent() {
        return requiresPsuIdConsent;
    }

    public boolean getRequiresConsentConfirmed() {
        return requiresConsentConfirmed;
    }

    public boolean isCanHaveAccountIds() {
        return canHaveAccountIds;
    }
}
