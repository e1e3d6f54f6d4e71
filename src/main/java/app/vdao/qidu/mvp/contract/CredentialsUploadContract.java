/*
 * Defines the view callbacks and presenter actions for picking and uploading a credential photo;
 * on success the view receives both the local file path and the URL the server returned.
 */
package app.vdao.qidu.mvp.contract;

import com.telbelix.lib.view.IUIView;

public class CredentialsUploadContract {

    public interface Model {

    }

    public interface View extends IUIView {
        void uploadSuccess(String filePath, String fileImgUrl);

        void showLoadingDialog(String message);

        void dismissLoadingDialog();

        void showToast(String message);

    }

    public interface Presenter {

        void takePhotoPicker();

        /**
         * 弹出提示用户上传简介框
         */
        void showTipDialog(int type);


    }
}
