/*
 * Shows either the business license slot or the two identity slots, chosen by the type extra, and
 * lets the user pick a photo for each. Tapping a slot makes it the current one and asks the
 * presenter for a photo. The presenter reports back through uploadSuccess, which shows the local
 * image and stores the returned URL under the slot's key. Submit returns all keys and URLs as one
 * JSON string and closes the page.
 */
package app.vdao.qidu.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.vdao.qidu.R;
import app.vdao.qidu.mvp.contract.CredentialsUploadContract;
import app.vdao.qidu.mvp.presenter.CredentialsUploadPresenterImpl;

import com.app.base.utils.IntentParams;
import com.telbelix.lib.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 证件上传：type为1时上传营业执照，否则上传身份证正反面
 */
public class CredentialsUploadActivity extends BaseActivity implements CredentialsUploadContract.View, View.OnClickListener {
    /**
     * Request and result codes a caller can use to start this page and recognise its reply.
     */
    public static final int CREDENTIALS_REQUEST_CODE = 0x301;
    public static final int CREDENTIALS_RESULT_CODE = 0x302;
    private CredentialsUploadPresenterImpl presenter;
    private int type;
    private JSONObject urls = new JSONObject();
    /**
     * Slot last tapped; uploadSuccess fills this one with the picked image and its URL.
     */
    private ImageView currentSlot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credentials_upload);
        presenter = new CredentialsUploadPresenterImpl();
        presenter.attachView(this);

        Intent intent = getIntent();
        // A missing extra defaults to 1, so the license slot is shown.
        type = intent.getIntExtra(IntentParams.KEY_CREDENTIALS_TYPE, 1);
        boolean isLicense = type == 1;
        initSlot(R.id.iv_business_license, IntentParams.KEY_BUSINESS_LICENSE_URL, isLicense);
        initSlot(R.id.iv_identity_positive, IntentParams.KEY_IDENTITY_POSITIVE_URL, !isLicense);
        initSlot(R.id.iv_identity_native, IntentParams.KEY_IDENTITY_NATIVE_URL, !isLicense);
        findViewById(R.id.tv_upload_tip).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    /**
     * Each slot keeps its JSON key as its view tag. Its parent row is hidden when the slot is not
     * used, and the URL passed in the intent becomes its starting value.
     */
    private void initSlot(int id, String key, boolean visible) {
        View slot = findViewById(id);
        slot.setTag(key);
        ((View) slot.getParent()).setVisibility(visible ? View.VISIBLE : View.GONE);
        slot.setOnClickListener(this);
        try {
            // putOpt skips a null value, so a slot with no incoming URL has no key until an upload
            // succeeds.
            urls.putOpt(key, getIntent().getStringExtra(key));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_upload_tip) {
            presenter.showTipDialog(type);
        } else if (v.getId() == R.id.btn_submit) {
            // The result also carries the URLs of hidden slots that came in with the intent.
            setResult(CREDENTIALS_RESULT_CODE, new Intent().putExtra(IntentParams.KEY_CREDENTIALS_URL, urls.toString()));
            finish();
        } else {
            currentSlot = (ImageView) v;
            presenter.takePhotoPicker();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void uploadSuccess(String filePath, String fileImgUrl) {
        currentSlot.setImageBitmap(BitmapFactory.decodeFile(filePath));
        try {
            urls.put((String) currentSlot.getTag(), fileImgUrl);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
