/*
 * Uploads one local photo file as a JPEG multipart part through the shared API service and hands
 * the reply to the caller's callback.
 */
package app.vdao.qidu.mvp.model;

import app.vdao.qidu.mvp.apiservice.ApiServcieImpl;
import app.vdao.qidu.mvp.contract.CredentialsUploadContract;

import com.net.rx_retrofit_network.location.model.BaseResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Callback;

public class CredentialsUploadModelImpl implements CredentialsUploadContract.Model {
    private static final String UPLOAD_CREDENTIALS_URL = "uploadCredentials";

    /**
     * 上传证件照片
     */
    public void uploadCredentialsPic(String path, Callback<BaseResponse> callback) {
        File file = new File(path);
        Map<String, RequestBody> maps = new HashMap<>();
        // The key closes the part name and appends a filename, giving a header such as
        // name="file"; filename="IMG_1.jpg".
        maps.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        ApiServcieImpl.getInstance().uploadImgPhoto(UPLOAD_CREDENTIALS_URL, "credentials", maps).enqueue(callback);
    }
}
