/*
 * Drives choosing, cropping and uploading a photo. takePhotoPicker offers camera or gallery, and
 * tokePhotoByCamera launches the chosen activity. onActivityResult chains the results: it first
 * sends a camera or gallery picture to a 16:9 crop, then uploads the cropped file and reports to
 * the view. Fields carry state between these calls: imageUri holds the camera target until the
 * camera returns, and fileCropUri and cropImageUri hold the crop output until the crop returns.
 * showTipDialog separately shows a sample image in a dialog that only its button closes. onCreate
 * must run first to create the model used for the upload.
 */
package app.vdao.qidu.mvp.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.vdao.qidu.R;
import app.vdao.qidu.mvp.contract.CredentialsUploadContract;
import app.vdao.qidu.mvp.model.CredentialsUploadModelImpl;

import com.app.base.utils.PhotoUtils;
import com.common.lib.bean.ActionItem;
import com.common.lib.fileutils.FileUtils;
import com.common.lib.widget.ActionSheetDialog;
import com.telbelix.lib.presenter.BasePresenter;
import com.net.rx_retrofit_network.location.model.BaseResponse;
import com.view.jameson.library.ScreenUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CredentialsUploadPresenterImpl extends BasePresenter<CredentialsUploadContract.View> implements CredentialsUploadContract.Presenter {
    /**
     * The three request codes must stay distinct, since onActivityResult picks its branch by them.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private CredentialsUploadModelImpl credentialsUploadModel;
    /**
     * Fixed camera target; each new shot writes over the same file.
     */
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    private Uri imageUri;
    private Uri cropImageUri;
    private File fileCropUri;


    /**
     * actionType 1 starts the camera and 2 the gallery, matching the item types set in
     * takePhotoPicker; other values do nothing. Without an SD card it only shows a toast.
     */
    public void tokePhotoByCamera(int actionType) {
        if (!FileUtils.checkSDCard()) {
            Toast.makeText(mView.getActivity(), "设备没有SD卡！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (actionType == 1) {//拍照
            imageUri = Uri.fromFile(fileUri);
            //通过FileProvider创建一个content类型的Uri
            if (Build.VERSION.SDK_INT >= 24) {
                // From API 24, passing a file Uri to another app throws FileUriExposedException,
                // so the camera gets a content Uri whose authority is the package name.
                imageUri = FileProvider.getUriForFile(mView.getActivity(), mView.getActivity().getPackageName(), fileUri);
            }
            PhotoUtils.takePicture(mView.getActivity(), imageUri, CODE_CAMERA_REQUEST);
        } else if (actionType == 2) {//相册选择照片
            PhotoUtils.openPic(mView.getActivity(), CODE_GALLERY_REQUEST);
        }
    }

    @Override
    public void onCreate() {
        credentialsUploadModel = new CredentialsUploadModelImpl();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled step stops here. The camera and the crop write to their output Uri and may
        // return no Intent; only the gallery's Intent carries the picture.
        if (resultCode != Activity.RESULT_OK || (requestCode == CODE_GALLERY_REQUEST && data == null)) {
            return;
        }
        // 320 by 180 dp has the same 16:9 ratio as the aspect passed to the crop, so the output
        // size keeps the crop's shape.
        int output_X = ScreenUtil.dip2px(mView.getActivity(), 320);
        int output_Y = ScreenUtil.dip2px(mView.getActivity(), 180);
        if (requestCode == CODE_CAMERA_REQUEST) {//拍照
            //拍照后相片被保存在imageUri里面了，对其进行裁剪
            try {
                // A fresh crop file is made each time; if creating it throws, the stack trace is
                // printed and no crop starts, so no upload follows.
                fileCropUri = FileUtils.createImageFile(mView.getActivity());
                cropImageUri = Uri.fromFile(fileCropUri);
                PhotoUtils.cropImageUri(mView.getActivity(), imageUri, cropImageUri, 16, 9, output_X, output_Y, CODE_RESULT_REQUEST);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == CODE_GALLERY_REQUEST) {//相册选择
            //重新获取一个相片路径并且对相片进行裁剪
            try {
                fileCropUri = FileUtils.createImageFile(mView.getActivity());
                cropImageUri = Uri.fromFile(fileCropUri);
                // The gallery's Uri is turned into a path and back into a Uri, and from API 24
                // into a content Uri whose authority is the package name plus .provider.
                Uri newUri = Uri.parse(PhotoUtils.getPath(mView.getActivity(), data.getData()));
                if (Build.VERSION.SDK_INT >= 24) {
                    String authority = mView.getActivity().getPackageName() + ".provider";
                    newUri = FileProvider.getUriForFile(mView.getActivity(), authority, new File(newUri.getPath()));
                }
                PhotoUtils.cropImageUri(mView.getActivity(), newUri, cropImageUri, 16, 9, output_X, output_Y, CODE_RESULT_REQUEST);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (requestCode == CODE_RESULT_REQUEST) {//裁剪后根据裁剪的图片路径来回显
            //这里拿到了裁剪后的图片，可以自己进行一些上传操作,
            // 比如把相片的路径传递到后台然后显示
            if (cropImageUri != null && fileCropUri != null) {
                // Uploads only when a crop target was set earlier in this instance; the local path
                // is kept so the view gets it along with the returned URL.
                final String path = fileCropUri.getPath();
                Log.i("aaaaaaa", path + "哈哈哈哈哈哈哈");
                if (!TextUtils.isEmpty(path)) {
                    mView.showLoadingDialog("正在上传...");
                    credentialsUploadModel.uploadCredentialsPic(path, new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // body() is null for a non-2xx HTTP reply, which, like a code other
                            // than 200, falls to the failure toast.
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null && baseResponse.getCode() == 200) {
                                String fileUrl = (String) baseResponse.getData();
                                mView.showToast(baseResponse.getMsg());
                                mView.uploadSuccess(path,fileUrl);
                            } else {
                                mView.showToast("上传失败");
                            }
                            // Runs after either branch, so the loading dialog shown before the
                            // upload closes whenever a response arrives.
                            mView.dismissLoadingDialog();
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            mView.showToast("上传失败");
                            mView.dismissLoadingDialog();
                        }
                    });
                }

            }

        }
    }

    @Override
    public void takePhotoPicker() {
        //弹出拍照/相册选择框
        List<ActionItem> data = new ArrayList<>();
        // Item types 1 and 2 are passed unchanged to tokePhotoByCamera as its actionType.
        ActionItem item = new ActionItem();
        item.setItemName("拍照");
        item.setItemType(1);
        data.add(item);
        ActionItem itemPhoto = new ActionItem();
        itemPhoto.setItemName("相册选择");
        itemPhoto.setItemType(2);
        data.add(itemPhoto);
        new ActionSheetDialog(mView.getActivity())
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .showSelectIcon(false)
                .setOnSheetItemClickListener(new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onItemClick(ActionItem data, int position) {
                        tokePhotoByCamera(data.getItemType());
                    }
                })
                .setSheetItems(data)
                .show();

    }

    @Override
    public void showTipDialog(int type) {
        //创建一个dialog
        final Dialog dialog = new Dialog(mView.getActivity(), R.style.AlertDialogStyle);
        //初始化控件
        View view = mView.getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_upload_tips, null);
        ImageView bg_simple = (ImageView) view.findViewById(R.id.bg_simple);
        // Type 1 shows the business_license_sample drawable; any other value shows
        // bg_identity_sample.
        if (type == 1) {
            bg_simple.setImageResource(R.drawable.business_license_sample);
        } else {
            bg_simple.setImageResource(R.drawable.bg_identity_sample);
        }
        View clickToPhone = view.findViewById(R.id.dismiss_btn);
        clickToPhone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        //将布局设置给Dialog
        dialog.setContentView(view);
        // With the back key and outside touch both disabled, dismiss_btn is the only way to close
        // the dialog.
        dialog.setCancelable(false);    //用户不能通过返回键取消对话框
        dialog.setCanceledOnTouchOutside(false);
        //显示对话框
        dialog.show();
    }


}
