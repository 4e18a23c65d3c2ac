/*
 * Loads augmented-reality content for the view in two network steps and unpacks it into internal
 * storage. getAugmentedRealityContent must run first: it stores the component tag, placeholder
 * values, endpoint and the bundle ID cached in SessionInformation, then asks the model for bundle
 * information. If the server's bundle ID matches the cached one and cached content exists, that
 * content is unpacked again; otherwise the object is downloaded with the server's bundle and
 * trackable IDs and then unpacked. Each callback that ends the flow hides loading, unless other
 * tasks are pending for the tag, and reports success, empty or failure to the view.
 */
package com.obledor.android.core.features.presenters.augmentedReality;

import android.util.Base64;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.augmentedreality.AugmentedRealityModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.features.views.augmentedReality.AugmentedRealityView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.augmentedReality.AugmentedRealityContentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.augmentedReality.ResponseAugmentedRealityBundleInformation;
import com.obledor.android.core.model.network.response.augmentedReality.ResponseAugmentedRealityObject;
import com.obledor.android.core.utils.AugmentedRealityUtils;
import com.obledor.android.core.utils.FileUtils;
import com.obledor.android.core.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import retrofit2.Response;

public class AugmentedRealityPresenter extends BasePresenter<AugmentedRealityView> implements AugmentedRealityModel.AugmentedRealityBundleCallback, AugmentedRealityModel.AugmentedRealityObjectCallback {


    private static final String END_POINT_DEFAULT = "https://demo-ar-services.example/";


    private AugmentedRealityModel augmentedRealityModel;
    /**
     * Tag of the calling component; loading is shown or hidden only when BaseModel reports no
     * pending tasks for it.
     */
    private Integer componentTag;
    /**
     * Placeholder names and values substituted into project.js while unpacking; when null, no
     * placeholders are replaced.
     */
    private Map<String, String> inputDictionary;
    private String endPoint;

    /**
     * Starts as the bundle ID cached in SessionInformation and is replaced by the server's bundle
     * ID when the object is downloaded, so the later success callback stores content under the new
     * ID.
     */
    private String bundleID;

    public void getAugmentedRealityContent(AugmentedRealityContentInput augmentedRealityContentInput) {
        // A null input is reported as an invalid-input failure without showing loading or calling
        // the model.
        if (augmentedRealityContentInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetAugmentedRealityContentFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        bundleID = SessionInformation.getSingleton().getAugmentedRealityBundleID();
        componentTag = augmentedRealityContentInput.getComponentTag();
        inputDictionary = augmentedRealityContentInput.getInputDictionary();
        // Example: an input endpoint of null or "" becomes END_POINT_DEFAULT, while any other
        // string is kept; the result is written back into the input for the bundle request and
        // kept in endPoint for the later object request.
        endPoint =(augmentedRealityContentInput.getEndPoint() == null || augmentedRealityContentInput.getEndPoint().equals("")?END_POINT_DEFAULT: augmentedRealityContentInput.getEndPoint());
        augmentedRealityContentInput.setEndPoint(endPoint);
        getAugmentedRealityBundleInformation(augmentedRealityContentInput);
    }

    private void getAugmentedRealityBundleInformation(AugmentedRealityContentInput augmentedRealityContentInput) {

        // A new model is built for each request, with this presenter as both the bundle callback
        // and the object callback.
        augmentedRealityModel = new AugmentedRealityModel(this, this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        augmentedRealityModel.getAugmentedRealityBundleInformation(false, null, augmentedRealityContentInput);
    }

    private void getAugmentedRealityObject(Integer componentTag, Map<String, String> inputDictionary, String bundleID, String trackableID) {
        this.componentTag = componentTag;
        this.inputDictionary = inputDictionary;
        this.bundleID = bundleID;

        augmentedRealityModel = new AugmentedRealityModel(this, this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();

        // endPoint comes from getAugmentedRealityContent, so this request relies on that method
        // having run first.
        augmentedRealityModel.getAugmentedRealityObject(componentTag, false, null, endPoint, bundleID, trackableID);
    }

    /**
     * Unpacks a Base64 zip into internal storage and rewrites four known files so their links
     * point at the unpacked copies. The session ID and content are stored only when the unpacking
     * ends; an IOException leaves them as they were and returns the error, else null.
     */
    private ErrorObj updateContent(String bundleID, String contents, Map<String, String> inputDictionary){
        // Decode Base64 encoded file
        byte[] decodedString = Base64.decode(contents, Base64.DEFAULT);

        // Create Byte Array Input Stream : byte[] -> InputStream
        ByteArrayInputStream bais = new ByteArrayInputStream(decodedString);
        ZipInputStream zis = new ZipInputStream(bais);

        ZipEntry ze;
        try {
            String assetsURL = "\"file://" + FileUtils.getInternalStoragePath() + "/";
            AugmentedRealityUtils utils = new AugmentedRealityUtils();
            String storageFolder = String.valueOf(FileUtils.getInternalStoragePath());
            while ((ze = zis.getNextEntry()) != null) {
                // Directory entries are skipped, as are entries whose resolved path would fall
                // outside the storage folder; files in subfolders inside it are still written.
                if (!ze.isDirectory() && isInsideFolder(storageFolder, ze.getName())) {
                    String relativePath = ze.getName();
                    // The name after the last slash picks the rewrite rule, so a/b/index.html is
                    // treated as index.html; a name with no slash gives lastIndexOf -1 and is used
                    // whole.
                    String filename = ze.getName().substring(ze.getName().lastIndexOf("/") + 1);
                    String path = utils.path(relativePath);
                    // Entries that no case below matches are copied unchanged straight from the
                    // zip stream, which is positioned at the current entry's data.
                    InputStream newInputStream = zis;
                    switch (filename) {
                        case "project.js": {
                            Map<String, String> projectWords = new HashMap<>();
                            projectWords.put("\"augmentation-assets", assetsURL + "augmentation-assets");
                            projectWords.put("\"augmentation-trackers", assetsURL + "augmentation-trackers");

                            if(inputDictionary!= null) {
                                for (Map.Entry<String, String> entry : inputDictionary.entrySet()) {
                                    // The key is built in regular-expression syntax: for a
                                    // dictionary key userName it reads \$%\buserName\b\$, which
                                    // matches the literal text $%userName$ in the script.
                                    projectWords.put("\\$%\\b" + entry.getKey() + "\\b\\$", entry.getValue());
                                }
                            }
                            newInputStream = utils.fileFromStorage(utils.convertStreamToString(zis), projectWords);
                            break;
                        }
                        case "index.html": {
                            Map<String, String> indexWords = new HashMap<>();
                            indexWords.put("\\b=\"scripts\\b", "=" + assetsURL + "scripts");
                            indexWords.put("\\b=\"project.js\\b", "=" + assetsURL + "project.js");
                            indexWords.put("\\b=\"styles/\\b", "=" + assetsURL + "styles/");
                            newInputStream = utils.fileFromStorage(utils.convertStreamToString(zis), indexWords);
                            break;
                        }
                        case "main.css": {
                            Map<String, String> mainWords = new HashMap<>();
                            mainWords.put("'../", "'file://" + FileUtils.getInternalStoragePath() + "/");
                            newInputStream = utils.fileFromStorage(utils.convertStreamToString(zis), mainWords);
                            break;
                        }
                        case "template.js": {
                            Map<String, String> templateWords = new HashMap<>();
                            // The pattern matches from AR.context.open up to the nearest following
                            // semicolon; the replacement instead sends a JSON object with the
                            // image's id and click URL through AR.platform.sendJSONObject.
                            templateWords.put("\\bAR.context.open(.*?);",
                                    "var outputClickedJSON = {\n" +
                                            "                        id: image.id,\n" +
                                            "                        action: image.properties.clickUrl\n" +
                                            "                    };\n" +
                                            "\n" +
                                            "                    AR.platform.sendJSONObject(outputClickedJSON)");
                            newInputStream = utils.fileFromStorage(utils.convertStreamToString(zis), templateWords);
                            break;
                        }
                    }
                    // Writes the original or rewritten data under the path derived from the
                    // entry's relative name.
                    utils.inputStreamToFile(newInputStream, path, filename);
                }
            }
        } catch (IOException e) {
            // The error is logged and returned, so the callers report a failure.
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(),e.getMessage(), e);
            // Entries written before the IOException stay on disk; only the session values are
            // left unchanged.
            return new ErrorObj(ErrorCodeConstants.GenericErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
        }
        SessionInformation.getSingleton().setAugmentedRealityBundleID(bundleID);
        SessionInformation.getSingleton().setAugmentedRealityBundleContent(contents);
        return null;
    }

    /**
     * Both paths are made canonical, which removes .. segments and resolves links, then the target
     * must start with the base plus a separator. Example: with base /s, entry a/b.txt gives
     * /s/a/b.txt and passes, ../x gives /x and fails, and the separator stops a sibling such as
     * /s2 from passing. Any IOException here is caught by updateContent.
     */
    private static boolean isInsideFolder(String baseFolder, String entryName) throws IOException {
        File base = new File(baseFolder).getCanonicalFile();
        File target = new File(base, entryName).getCanonicalFile();
        return target.getPath().startsWith(base.getPath() + File.separator);
    }

    @Override
    public void onGetAugmentedRealityBundleInformationEmpty(String responseText, ErrorObj error) {
        // Empty bundle information ends the flow as an empty result, not as a failure.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetAugmentedRealityContentEmpty(responseText, error);
    }

    @Override
    public void onGetAugmentedRealityBundleInformationFailed(String responseText, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetAugmentedRealityContentFailed(responseText, error);
    }

    @Override
    public void onGetAugmentedRealityBundleInformationSuccess(Response<ResponseAugmentedRealityBundleInformation> response) {

        // Reusing the cache needs a cached bundle ID, cached content and a server bundle ID equal
        // to the cached one ignoring case; e.g. cached abc and server ABC reuse the cache.
        if((bundleID != null) & (SessionInformation.getSingleton().getAugmentedRealityBundleContent() !=  null) &&
                bundleID.equalsIgnoreCase(response.body().getBundleID())){
            // The cached archive is unpacked again with the current inputDictionary, so this
            // request's placeholder values are applied without a download.
            ErrorObj error = updateContent(SessionInformation.getSingleton().getAugmentedRealityBundleID(),
                    SessionInformation.getSingleton().getAugmentedRealityBundleContent(),
                    inputDictionary);

            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();
            if (error != null)
                getViewState().onGetAugmentedRealityContentFailed(error.getMessage(), error);
            else
                getViewState().onGetAugmentedRealityContentSuccess(SessionInformation.getSingleton().getAugmentedRealityBundleContent());
        }else {
            // Otherwise the bundle content is downloaded, passing the server's bundle and
            // trackable IDs.
            getAugmentedRealityObject(componentTag, inputDictionary, response.body().getBundleID(), response.body().getTrackableID());
        }
    }

    @Override
    public void onGetAugmentedRealityObjectFailed(String responseText, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onGetAugmentedRealityContentFailed(responseText, error);
    }
    @Override
    public void onGetAugmentedRealityObjectSuccess(Response<ResponseAugmentedRealityObject> response) {
        // A null response is reported as success with null content, without unpacking or touching
        // the session.
        if(response != null) {
            // bundleID here is the server's, set in getAugmentedRealityObject; a full unpack
            // stores it with the content, so a later request for the same bundle can reuse the
            // cache.
            ErrorObj error = updateContent(bundleID, response.body().getFileContents(), inputDictionary);

            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();
            // On success the view receives the Base64 archive text now held in the session, not a
            // path to the unpacked files.
            if (error != null)
                getViewState().onGetAugmentedRealityContentFailed(error.getMessage(), error);
            else
                getViewState().onGetAugmentedRealityContentSuccess(SessionInformation.getSingleton().getAugmentedRealityBundleContent());
        }else{
            if (!BaseModel.existPendingTasks(componentTag))
                getViewState().hideLoading();

            getViewState().onGetAugmentedRealityContentSuccess(null);
        }
    }
}
