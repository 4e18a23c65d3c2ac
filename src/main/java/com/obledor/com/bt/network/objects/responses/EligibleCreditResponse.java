/*
 * Gson maps the JSON reply for eligible credit offers onto these classes. The `@SerializedName`
 * keys choose the JSON names, and `@Expose` only matters when the Gson instance excludes fields
 * that lack it. The outer response holds one Result, the Result holds a list of ElegibleCredit,
 * and each ElegibleCredit holds limits, option lists and two advance objects. ElegibleCredit and
 * every type nested in it implement Parcelable, so an offer can be flattened into an Android
 * Parcel and rebuilt: writeToParcel sets the order, and both the CREATOR constructor and
 * readFromParcel must read fields back in that exact sequence. Result and the outer response are
 * not Parcelable.
 */
package com.obledor.com.bt.network.objects.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds one "Result" payload on top of the envelope values that ResponseObject keeps.
 */
public class EligibleCreditResponse extends ResponseObject {

	/**
	 * The constructor never sets this field, so it stays null until Gson finds a "Result" key or
	 * setResult is called.
	 */
	@SerializedName("Result")
	@Expose
	private Result result;

	public EligibleCreditResponse(ErrorObj error,
								  List<ApiMessages> messages,
								  MetaInfoObj metaInfo,
								  String transactionId,
								  String transactionDate,
								  ProgressObj progress,
								  Boolean requeued,
								  String message) {
		// All eight envelope values go to ResponseObject unchanged; none of them reaches the
		// result field.
		super(error, messages, metaInfo, transactionId, transactionDate, progress, requeued, message);
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * Carries its own "TransactionID", "Requeued", "TransactionDate" and "Message" keys, read from
	 * inside "Result" and kept apart from the same-named values held by the outer envelope.
	 */
	public static class Result {

		/**
		 * The key is spelled "ElegibleCreditList" and must match the server's JSON exactly;
		 * renaming the Java field leaves the key unchanged because the annotation decides it.
		 */
		@SerializedName("ElegibleCreditList")
		@Expose
		private List<ElegibleCredit> elegibleCreditList;
		/**
		 * Declared as the concrete ArrayList type, so setResources accepts only an ArrayList.
		 * Gson's default list handling builds an ArrayList here, so parsing works.
		 */
		@SerializedName("Resources")
		@Expose
		private ArrayList<GenericItem> resources;
		@SerializedName("TransactionID")
		@Expose
		private String transactionID;
		/**
		 * Boxed Booleans such as this one are null when the key is absent, so unboxing the getter
		 * result straight into a boolean throws NullPointerException.
		 */
		@SerializedName("Requeued")
		@Expose
		private Boolean requeued;
		@SerializedName("TransactionDate")
		@Expose
		private String transactionDate;
		@SerializedName("Completed")
		@Expose
		private Boolean completed;
		@SerializedName("UmbracoContent")
		@Expose
		private String umbracoContent;
		@SerializedName("Success")
		@Expose
		private Boolean success;
		@SerializedName("Message")
		@Expose
		private String message;
		@SerializedName("Items")
		@Expose
		private List<GenericItem> items;

		public List<ElegibleCredit> getElegibleCreditList() {
			return elegibleCreditList;
		}

		public void setElegibleCreditList(List<ElegibleCredit> elegibleCreditList) {
			this.elegibleCreditList = elegibleCreditList;
		}

		public ArrayList<GenericItem> getResources() {
			return resources;
		}

		public void setResources(ArrayList<GenericItem> resources) {
			this.resources = resources;
		}

		public String getTransactionID() {
			return transactionID;
		}

		public void setTransactionID(String transactionID) {
			this.transactionID = transactionID;
		}

		public Boolean getRequeued() {
			return requeued;
		}

		public void setRequeued(Boolean requeued) {
			this.requeued = requeued;
		}

		public String getTransactionDate() {
			return transactionDate;
		}

		public void setTransactionDate(String transactionDate) {
			this.transactionDate = transactionDate;
		}

		public Boolean getCompleted() {
			return completed;
		}

		public void setCompleted(Boolean completed) {
			this.completed = completed;
		}

		public String getUmbracoContent() {
			return umbracoContent;
		}

		public void setUmbracoContent(String umbracoContent) {
			this.umbracoContent = umbracoContent;
		}

		public Boolean getSuccess() {
			return success;
		}

		public void setSuccess(Boolean success) {
			this.success = success;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public List<GenericItem> getItems() {
			return items;
		}

		public void setItems(List<GenericItem> items) {
			this.items = items;
		}

	}

	/**
	 * One credit offer. Gson fills it from JSON, and the Parcelable methods copy every field in a
	 * fixed order so the offer can travel inside a Parcel.
	 */
	public static class ElegibleCredit implements Parcelable {

		@SerializedName("FixedPeriod")
		@Expose
		private List<FixedPeriod> fixedPeriod;
		@SerializedName("InfoFixedRate")
		@Expose
		private String infoFixedRate;
		@SerializedName("InfoVariableRate")
		@Expose
		private String infoVariableRate;
		/**
		 * Boxed, so a missing "ID" stays null; writeValue and readValue carry that null through a
		 * parcel round trip.
		 */
		@SerializedName("ID")
		@Expose
		private Integer id;
		@SerializedName("LoanType")
		@Expose
		private String loanType;
		@SerializedName("Description")
		@Expose
		private String description;
		/**
		 * Primitive int, so a missing "MinPeriod" reads as 0 and cannot be told apart from an
		 * explicit 0; the same holds for maxPeriod.
		 */
		@SerializedName("MinPeriod")
		@Expose
		private int minPeriod;
		@SerializedName("MaxPeriod")
		@Expose
		private int maxPeriod;
		/**
		 * Gson parses the JSON number straight into BigDecimal without going through double, so a
		 * value such as 1500.10 keeps its exact digits; a missing key leaves null.
		 */
		@SerializedName("MinAmount")
		@Expose
		private BigDecimal minAmount;
		@SerializedName("MaxAmount")
		@Expose
		private BigDecimal maxAmount;
		@SerializedName("MinLeiAmount")
		@Expose
		private BigDecimal minLeiAmount;
		@SerializedName("MaxLeiAmount")
		@Expose
		private BigDecimal maxLeiAmount;
		@SerializedName("Currencies")
		@Expose
		private List<Currency> currencies;
		@SerializedName("InterestRates")
		@Expose
		private List<InterestRate> interestRates;
		@SerializedName("ReceiveSalaryBT")
		@Expose
		private List<ReceiveSalaryBT> receiveSalaryBT;
		@SerializedName("Insurance")
		@Expose
		private List<Insurance> insurance;
		/**
		 * A single object rather than a list, so it is parceled with writeParcelable instead of
		 * writeList.
		 */
		@SerializedName("AvansLei")
		@Expose
		private AvansLei avansLei;
		@SerializedName("AvansEuro")
		@Expose
		private AvansEuro avansEuro;

		public List<FixedPeriod> getFixedPeriod() {
			return fixedPeriod;
		}

		public String getInfoFixedRate() {
			return infoFixedRate;
		}

		public String getInfoVariableRate() {
			return infoVariableRate;
		}

		public Integer getId() {
			return id;
		}

		public void setId(Integer id) {
			this.id = id;
		}

		public String getLoanType() {
			return loanType;
		}

		public void setLoanType(String loanType) {
			this.loanType = loanType;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public int getMinPeriod() {
			return minPeriod;
		}

		public void setMinPeriod(int minPeriod) {
			this.minPeriod = minPeriod;
		}

		public int getMaxPeriod() {
			return maxPeriod;
		}

		public void setMaxPeriod(int maxPeriod) {
			this.maxPeriod = maxPeriod;
		}

		public BigDecimal getMinAmount() {
			return minAmount;
		}

		public void setMinAmount(BigDecimal minAmount) {
			this.minAmount = minAmount;
		}

		public BigDecimal getMaxAmount() {
			return maxAmount;
		}

		public void setMaxAmount(BigDecimal maxAmount) {
			this.maxAmount = maxAmount;
		}

		public BigDecimal getMinLeiAmount() {
			return minLeiAmount;
		}

		public void setMinLeiAmount(BigDecimal minLeiAmount) {
			this.minLeiAmount = minLeiAmount;
		}

		public BigDecimal getMaxLeiAmount() {
			return maxLeiAmount;
		}

		public void setMaxLeiAmount(BigDecimal maxLeiAmount) {
			this.maxLeiAmount = maxLeiAmount;
		}

		public List<Currency> getCurrencies() {
			return currencies;
		}

		public void setCurrencies(List<Currency> currencies) {
			this.currencies = currencies;
		}

		public List<InterestRate> getInterestRates() {
			return interestRates;
		}

		public void setInterestRates(List<InterestRate> interestRates) {
			this.interestRates = interestRates;
		}

		public List<ReceiveSalaryBT> getReceiveSalaryBT() {
			return receiveSalaryBT;
		}

		public void setReceiveSalaryBT(List<ReceiveSalaryBT> receiveSalaryBT) {
			this.receiveSalaryBT = receiveSalaryBT;
		}

		public List<Insurance> getInsurance() {
			return insurance;
		}

		public void setInsurance(List<Insurance> insurance) {
			this.insurance = insurance;
		}

		public AvansLei getAvansLei() {
			return avansLei;
		}

		public void setAvansLei(AvansLei avansLei) {
			this.avansLei = avansLei;
		}

		public AvansEuro getAvansEuro() {
			return avansEuro;
		}

		public void setAvansEuro(AvansEuro avansEuro) {
			this.avansEuro = avansEuro;
		}

		@Override
		public int describeContents() {
			// Zero declares that the parcel holds no file descriptors.
			return 0;
		}

		/**
		 * This sequence is the parcel layout: id, loanType, description, the two periods, the four
		 * amounts, the four lists, avansLei and avansEuro, then fixedPeriod, infoFixedRate and
		 * infoVariableRate. Adding, removing or reordering a
		 * field here without doing the same in both readers shifts every later value.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// writeValue puts a type tag before the value, so a null id is written as a null
			// marker and readValue later returns null instead of failing.
			dest.writeValue(this.id);
			dest.writeString(this.loanType);
			dest.writeString(this.description);
			dest.writeInt(this.minPeriod);
			dest.writeInt(this.maxPeriod);
			// BigDecimal goes through Java serialization, which also records null, so each of the
			// four amount fields comes back null if it was null.
			dest.writeSerializable(this.minAmount);
			dest.writeSerializable(this.maxAmount);
			dest.writeSerializable(this.minLeiAmount);
			dest.writeSerializable(this.maxLeiAmount);
			// writeList writes the element count and then each element with writeValue. A null
			// list is written with a count of -1, which readList treats as no elements, so the
			// reader ends up with an empty ArrayList rather than null.
			dest.writeList(this.currencies);
			dest.writeList(this.interestRates);
			dest.writeList(this.receiveSalaryBT);
			dest.writeList(this.insurance);
			// Writes the class name followed by the object's own writeToParcel output, passing
			// flags on. A null reference is written as a null marker, which readParcelable returns
			// as null.
			dest.writeParcelable(this.avansLei, flags);
			dest.writeParcelable(this.avansEuro, flags);
			// fixedPeriod and the two info strings are declared first but written last; both
			// readers follow this written order, not the declaration order.
			dest.writeList(this.fixedPeriod);
			dest.writeString(this.infoFixedRate);
			dest.writeString(this.infoVariableRate);
		}

		/**
		 * Refills an existing instance from a parcel positioned at the start of this object's
		 * data. It repeats the protected constructor line for line, so any change to the layout
		 * has to be made in writeToParcel, here and in the constructor together.
		 */
		public void readFromParcel(Parcel source) {
			// The cast holds because writeToParcel wrote either an Integer or null at this
			// position; reading from the wrong position would throw ClassCastException.
			this.id = (Integer) source.readValue(Integer.class.getClassLoader());
			this.loanType = source.readString();
			this.description = source.readString();
			this.minPeriod = source.readInt();
			this.maxPeriod = source.readInt();
			this.minAmount = (BigDecimal) source.readSerializable();
			this.maxAmount = (BigDecimal) source.readSerializable();
			this.minLeiAmount = (BigDecimal) source.readSerializable();
			this.maxLeiAmount = (BigDecimal) source.readSerializable();
			// readList appends to the list it is given, so a fresh ArrayList is created first;
			// this drops any elements the instance held before instead of adding to them.
			this.currencies = new ArrayList<Currency>();
			source.readList(this.currencies, Currency.class.getClassLoader());
			this.interestRates = new ArrayList<InterestRate>();
			source.readList(this.interestRates, InterestRate.class.getClassLoader());
			this.receiveSalaryBT = new ArrayList<ReceiveSalaryBT>();
			source.readList(this.receiveSalaryBT, ReceiveSalaryBT.class.getClassLoader());
			this.insurance = new ArrayList<Insurance>();
			source.readList(this.insurance, Insurance.class.getClassLoader());
			// The class loader must be able to resolve the class name that writeParcelable
			// recorded; the generic return type is inferred from the field.
			this.avansLei = source.readParcelable(AvansLei.class.getClassLoader());
			this.avansEuro = source.readParcelable(AvansEuro.class.getClassLoader());
			this.fixedPeriod = new ArrayList<FixedPeriod>();
			source.readList(this.fixedPeriod, FixedPeriod.class.getClassLoader());
			this.infoFixedRate = source.readString();
			this.infoVariableRate = source.readString();
		}

		/**
		 * Android looks up this field by the name CREATOR through reflection when rebuilding the
		 * object via readParcelable, readList or readValue, so it must stay public, static, final
		 * and keep that name.
		 */
		public static final Creator<ElegibleCredit> CREATOR = new Creator<ElegibleCredit>() {
			public ElegibleCredit createFromParcel(Parcel source) {
				return new ElegibleCredit(source);
			}

			public ElegibleCredit[] newArray(int size) {
				return new ElegibleCredit[size];
			}
		};

		/**
		 * Gson uses this no-argument constructor when it finds one, so fields missing from the
		 * JSON keep their Java defaults.
		 */
		public ElegibleCredit() {
		}

		/**
		 * CREATOR calls this; it consumes exactly what writeToParcel produced, in the same order,
		 * and leaves the parcel positioned after this object.
		 */
		protected ElegibleCredit(Parcel in) {
			this.id = (Integer) in.readValue(Integer.class.getClassLoader());
			this.loanType = in.readString();
			this.description = in.readString();
			this.minPeriod = in.readInt();
			this.maxPeriod = in.readInt();
			this.minAmount = (BigDecimal) in.readSerializable();
			this.maxAmount = (BigDecimal) in.readSerializable();
			this.minLeiAmount = (BigDecimal) in.readSerializable();
			this.maxLeiAmount = (BigDecimal) in.readSerializable();
			this.currencies = new ArrayList<Currency>();
			in.readList(this.currencies, Currency.class.getClassLoader());
			this.interestRates = new ArrayList<InterestRate>();
			in.readList(this.interestRates, InterestRate.class.getClassLoader());
			this.receiveSalaryBT = new ArrayList<ReceiveSalaryBT>();
			in.readList(this.receiveSalaryBT, ReceiveSalaryBT.class.getClassLoader());
			this.insurance = new ArrayList<Insurance>();
			in.readList(this.insurance, Insurance.class.getClassLoader());
			this.avansLei = in.readParcelable(AvansLei.class.getClassLoader());
			this.avansEuro = in.readParcelable(AvansEuro.class.getClassLoader());
			this.fixedPeriod = new ArrayList<FixedPeriod>();
			in.readList(this.fixedPeriod, FixedPeriod.class.getClassLoader());
			this.infoFixedRate = in.readString();
			this.infoVariableRate = in.readString();
		}
	}

	/**
	 * One key/value pair for a fixed period, parceled as key then value.
	 */
	public static class FixedPeriod implements Parcelable {

		@SerializedName("Key")
		@Expose
		private Integer key;
		@SerializedName("Value")
		@Expose
		private String value;

		public Integer getKey() {
			return key;
		}

		public void setKey(Integer key) {
			this.key = key;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// writeValue tags the boxed key so a null key survives; the value string follows,
			// which is the order both readers expect.
			dest.writeValue(this.key);
			dest.writeString(this.value);
		}

		public void readFromParcel(Parcel source) {
			this.key = (Integer) source.readValue(Integer.class.getClassLoader());
			this.value = source.readString();
		}

		public FixedPeriod() {
		}

		protected FixedPeriod(Parcel in) {
			this.key = (Integer) in.readValue(Integer.class.getClassLoader());
			this.value = in.readString();
		}

		public static final Parcelable.Creator<FixedPeriod> CREATOR = new Parcelable.Creator<FixedPeriod>() {
			@Override
			public FixedPeriod createFromParcel(Parcel source) {
				return new FixedPeriod(source);
			}

			@Override
			public FixedPeriod[] newArray(int size) {
				return new FixedPeriod[size];
			}
		};
	}

	/**
	 * Two strings, parceled name first, then description.
	 */
	public static class Currency implements Parcelable {

		@SerializedName("Name")
		@Expose
		private String name;
		@SerializedName("Description")
		@Expose
		private String description;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.name);
			dest.writeString(this.description);
		}

		public void readFromParcel(Parcel source) {
			this.name = source.readString();
			this.description = source.readString();
		}

		public Currency() {
		}

		protected Currency(Parcel in) {
			this.name = in.readString();
			this.description = in.readString();
		}

		public static final Parcelable.Creator<Currency> CREATOR = new Parcelable.Creator<Currency>() {
			@Override
			public Currency createFromParcel(Parcel source) {
				return new Currency(source);
			}

			@Override
			public Currency[] newArray(int size) {
				return new Currency[size];
			}
		};
	}

	/**
	 * Unlike ElegibleCredit's Integer id, this "ID" is a String; Gson's String handling also
	 * accepts a JSON number here and stores its text.
	 */
	public static class InterestRate implements Parcelable {

		@SerializedName("ID")
		@Expose
		private String id;
		@SerializedName("Description")
		@Expose
		private String description;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.id);
			dest.writeString(this.description);
		}

		public void readFromParcel(Parcel source) {
			this.id = source.readString();
			this.description = source.readString();
		}

		public InterestRate() {
		}

		protected InterestRate(Parcel in) {
			this.id = in.readString();
			this.description = in.readString();
		}

		public static final Parcelable.Creator<InterestRate> CREATOR = new Parcelable.Creator<InterestRate>() {
			@Override
			public InterestRate createFromParcel(Parcel source) {
				return new InterestRate(source);
			}

			@Override
			public InterestRate[] newArray(int size) {
				return new InterestRate[size];
			}
		};
	}

	/**
	 * A single boxed option, so null survives parceling through writeValue/readValue; compare
	 * Insurance, whose option is a primitive int.
	 */
	public static class ReceiveSalaryBT implements Parcelable {

		@SerializedName("Option")
		@Expose
		private Integer option;

		public Integer getOption() {
			return option;
		}

		public void setOption(Integer option) {
			this.option = option;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeValue(this.option);
		}

		public void readFromParcel(Parcel source) {
			this.option = (Integer) source.readValue(Integer.class.getClassLoader());
		}

		public ReceiveSalaryBT() {
		}

		protected ReceiveSalaryBT(Parcel in) {
			this.option = (Integer) in.readValue(Integer.class.getClassLoader());
		}

		public static final Parcelable.Creator<ReceiveSalaryBT> CREATOR = new Parcelable.Creator<ReceiveSalaryBT>() {
			@Override
			public ReceiveSalaryBT createFromParcel(Parcel source) {
				return new ReceiveSalaryBT(source);
			}

			@Override
			public ReceiveSalaryBT[] newArray(int size) {
				return new ReceiveSalaryBT[size];
			}
		};
	}

	/**
	 * The option is a primitive int, so a missing "Option" key reads as 0 and is parceled with
	 * writeInt.
	 */
	public static class Insurance implements Parcelable {

		@SerializedName("Option")
		@Expose
		private int option;

		public int getOption() {
			return option;
		}

		public void setOption(int option) {
			this.option = option;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(this.option);
		}

		public void readFromParcel(Parcel source) {
			this.option = source.readInt();
		}

		public Insurance() {
		}

		protected Insurance(Parcel in) {
			this.option = in.readInt();
		}

		public static final Parcelable.Creator<Insurance> CREATOR = new Parcelable.Creator<Insurance>() {
			@Override
			public Insurance createFromParcel(Parcel source) {
				return new Insurance(source);
			}

			@Override
			public Insurance[] newArray(int size) {
				return new Insurance[size];
			}
		};
	}

	/**
	 * Holds the advance as display text and as a decimal; they are parceled in that order, the
	 * decimal through Java serialization so null is kept.
	 */
	public static class AvansLei implements Parcelable {

		@SerializedName("Value")
		@Expose
		private String value;
		@SerializedName("ValueDecimal")
		@Expose
		private BigDecimal valueDecimal;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public BigDecimal getValueDecimal() {
			return valueDecimal;
		}

		public void setValueDecimal(BigDecimal valueDecimal) {
			this.valueDecimal = valueDecimal;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.value);
			dest.writeSerializable(this.valueDecimal);
		}

		public void readFromParcel(Parcel source) {
			this.value = source.readString();
			this.valueDecimal = (BigDecimal) source.readSerializable();
		}

		public AvansLei() {
		}

		protected AvansLei(Parcel in) {
			this.value = in.readString();
			this.valueDecimal = (BigDecimal) in.readSerializable();
		}

		public static final Parcelable.Creator<AvansLei> CREATOR = new Parcelable.Creator<AvansLei>() {
			@Override
			public AvansLei createFromParcel(Parcel source) {
				return new AvansLei(source);
			}

			@Override
			public AvansLei[] newArray(int size) {
				return new AvansLei[size];
			}
		};
	}

	/**
	 * Has the same fields and parcel layout as AvansLei; ElegibleCredit holds one of each and
	 * reads each back with its own class loader.
	 */
	public static class AvansEuro implements Parcelable {

		@SerializedName("Value")
		@Expose
		private String value;
		@SerializedName("ValueDecimal")
		@Expose
		private BigDecimal valueDecimal;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public BigDecimal getValueDecimal() {
			return valueDecimal;
		}

		public void setValueDecimal(BigDecimal valueDecimal) {
			this.valueDecimal = valueDecimal;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.value);
			dest.writeSerializable(this.valueDecimal);
		}

		public void readFromParcel(Parcel source) {
			this.value = source.readString();
			this.valueDecimal = (BigDecimal) source.readSerializable();
		}

		public AvansEuro() {
		}

		protected AvansEuro(Parcel in) {
			this.value = in.readString();
			this.valueDecimal = (BigDecimal) in.readSerializable();
		}

		public static final Parcelable.Creator<AvansEuro> CREATOR = new Parcelable.Creator<AvansEuro>() {
			@Override
			public AvansEuro createFromParcel(Parcel source) {
				return new AvansEuro(source);
			}

			@Override
			public AvansEuro[] newArray(int size) {
				return new AvansEuro[size];
			}
		};
	}
}
