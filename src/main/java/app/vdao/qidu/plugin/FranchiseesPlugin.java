/*
 * Cordova plugin that answers two JavaScript actions with native pickers: a year-month-day picker
 * for a licence expiry date, and one dialog that collects a customer-count range, a typed acreage
 * and a floor. execute hands each request to the UI thread. initCustomOptionPicker builds the
 * dialog and stores the callback and the three current values in fields shared by every listener.
 * handleType records which of the three fields the wheel or keypad is editing. Each pick or keypad
 * confirm calls changeButtonState, which either returns all three values as JSON and closes the
 * dialog, or moves focus to the first field still empty.
 */
package app.vdao.qidu.plugin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.vdao.qidu.R;
import app.vdao.qidu.activity.CordovaHomeActivity;

import com.app.base.bean.FranchiseesBean;
import com.app.base.widget.VirtualKeyboardView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.common.lib.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FranchiseesPlugin extends CordovaPlugin {

    //插件所在的activity
    public Activity activity;
    /**
     * Set only in initialize, and only when the host activity is a CordovaHomeActivity; execute,
     * both builders and every colour lookup go through it, so the plugin relies on that host type.
     */
    private CordovaHomeActivity mainCordovaActivity;
    public CordovaWebView appView;
    private String TAG = getClass().getSimpleName();
    /**
     * Rebuilt on every date request; only the latest picker is kept here.
     */
    private TimePickerView pvTime;
    /**
     * Rebuilt on every franchiseesCustomerAcreageFloor request; the click listeners read this
     * field, so they always act on the newest dialog.
     */
    private OptionsPickerView pvCustomOptions;
    private TextView tvTitle;
    /**
     * These views are looked up only after the dialog is built, so clickButtonState and
     * changeButtonState must not run before initCustomOptionPicker.
     */
    private TextView customersCountValue;
    private TextView acreageValue;
    private TextView text_unite;
    private TextView acreageTitle;
    private TextView floorCountValue;
    private View acreage_line;
    /**
     * Callback of the latest three-field request; changeButtonState answers it once all three
     * values are non-empty.
     */
    private CallbackContext mCallbackContext;
    /**
     * An empty or null value in these three strings means "not chosen yet", which is how
     * changeButtonState decides what to ask for next; they start as the values sent from
     * JavaScript and are overwritten by each pick or key press.
     */
    private String customersCountStr;
    private String acreageStr;
    private String floorCountStr;
    /**
     * Codes compared with the clickType sent from JavaScript: 1 customers, 2 acreage, 3 floor.
     */
    private int customersCountType = 1;
    private int acreageType = 2;
    private int floorCountType = 3;
    private View layoutPickerViewCustomOptions;
    // 1 客户数量  2 面积 3 楼层
    private int handleType;
    private View layoutAcreageParent;
    /**
     * Key labels of the virtual keyboard, indexed by grid position; the "name" entry is the text
     * appended to the acreage.
     */
    private ArrayList<Map<String ,String>> valueList;
    /**
     * Nine range labels whose ids equal their positions in the list.
     */
    private List<FranchiseesBean> customersList;
    /**
     * Floor labels; ids are loop counters, not positions, so selection always goes by index.
     */
    private List<FranchiseesBean> floorCountList;


    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        super.initialize(cordova, webView);

        // getActivity already returns an Activity, so this check only filters out a null activity.
        if (cordova.getActivity() instanceof Activity){
            activity = cordova.getActivity();
            appView = webView;
        }

        // Only this branch fills mainCordovaActivity.
        if (cordova.getActivity() instanceof CordovaHomeActivity){
            mainCordovaActivity = (CordovaHomeActivity) cordova.getActivity();
            appView = webView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean execute(String action, final JSONArray arg, CallbackContext callbackContext) throws JSONException {
        Log.i(TAG,"action:" +action);
        Log.i(TAG,"js返回内容" +arg.toString());

        // The picker creates views, so it is shown on the UI thread; the chosen date reaches
        // JavaScript later through the callback, while execute returns at once.
        if (action.equals("businessLicenceTermOfValidity")){  //选择日期
            final CallbackContext finalCallbackContext = callbackContext;
            mainCordovaActivity.runOnUiThread(new Runnable() {
                                   @Override
                                   public void run() {
                                        showYearMonthDayPicker(finalCallbackContext);
                                   }
                    });
        } else if (action.equals("franchiseesCustomerAcreageFloor")){ //客户数量 面积 楼层 三项选择
            // Expects a JSON object as the first argument with an int clickType and string
            // customer, acreage and floor; a missing key makes getInt or getString throw
            // JSONException, which leaves execute before anything is shown.
            JSONObject object = (JSONObject) arg.get(0);
            final int type = object.getInt("clickType");
            final String customers = object.getString("customer");
            final String acreage = object.getString("acreage");
            final String floor = object.getString("floor");
            final CallbackContext finalCallbackContext = callbackContext;
            mainCordovaActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initCustomOptionPicker(finalCallbackContext,type,customers,acreage,floor);
                }
            });
        }

        // Returns true for every action, so an unknown action is reported as handled but never
        // receives a callback.
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                intent.getExtras().getString("change01");
                break;
            default:
                break;
        }
    }


    // 客户数量  面积 楼层 多选器
    private void initCustomOptionPicker(final CallbackContext callbackContext, final int type, String customersStr, String strAcreage, String floorStr) {
        // Copied into fields because the listeners built below, and changeButtonState, need them
        // after this method returns.
        mCallbackContext = callbackContext;
        customersCountStr = customersStr;
        acreageStr = strAcreage;
        floorCountStr = floorStr;
        handleType = type;

        customersList = new ArrayList<>();
        customersList.add(new FranchiseesBean(0, "500以下"));
        customersList.add(new FranchiseesBean(1, "500-1000"));
        customersList.add(new FranchiseesBean(2, "1000-1500"));
        customersList.add(new FranchiseesBean(3, "1500-2000"));
        customersList.add(new FranchiseesBean(4, "2000-2500"));
        customersList.add(new FranchiseesBean(5, "2500-3000"));
        customersList.add(new FranchiseesBean(6, "3000-3500"));
        customersList.add(new FranchiseesBean(7, "3500-4000"));
        customersList.add(new FranchiseesBean(8, "4000以上"));


        floorCountList = new ArrayList<>();
        // Labels run from floor -3 up; the loop covers i = 0..26 and skips i = 3, the one that
        // would print floor 0. Example: i = 0 gives 第-3层, i = 4 gives 第1层, i = 26 gives 第23层, so
        // the list holds 26 entries with no ground-zero floor.
        int startFloor = -3;
        for (int i = 0; i <27 ; i++) {
            if (i != 3 ){
                floorCountList.add(new FranchiseesBean(i, "第" + (i + startFloor) + "层"));
            }
        }
        //条件选择器初始化
        pvCustomOptions = new OptionsPickerView.Builder(mainCordovaActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (handleType == customersCountType){
                    String tx = customersList.get(options1).getPickerViewText();
                    // After a pick the value is shown, stored, and changeButtonState either
                    // finishes or jumps to the next empty field.
                    if (customersCountValue != null){
                        customersCountValue.setText(tx);
                        customersCountStr = tx;
                        changeButtonState();
                    }
                }else if (handleType == floorCountType){
                    String tx = floorCountList.get(options1).getPickerViewText();
                    if (floorCountValue != null){
                        floorCountValue.setText(tx);
                        floorCountStr = tx;
                        changeButtonState();
                    }
                }
            }
        })

                .setLayoutRes(R.layout.layout_picker_franchisees, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                pvCustomOptions.returnData();

                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setDividerColor(Color.RED)
                .setSelectOptions(0,1)  //设置默认选中项
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x80000000) //设置外部遮罩颜色
                .build();

        // The custom layout exists only after build, so these lookups must follow it.
        layoutPickerViewCustomOptions = pvCustomOptions.findViewById(R.id.layout_pickerview_custom_options);
        layoutAcreageParent = pvCustomOptions.findViewById(R.id.layout_acreage_parent);
        tvTitle = (TextView) pvCustomOptions.findViewById(R.id.tv_title);
        acreageTitle = (TextView) pvCustomOptions.findViewById(R.id.acreage_title);


        View layoutCustomersCount = pvCustomOptions.findViewById(R.id.layout_customers_count);
        customersCountValue = (TextView) pvCustomOptions.findViewById(R.id.customers_count_value);
        // Initial customer highlight; clickButtonState further down repaints all three rows from
        // handleType anyway.
        customersCountValue.setHintTextColor(mainCordovaActivity.getResources().getColor(R.color.yellow_line_color));
        customersCountValue.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.line_yellow_buttom);
        // Tapping the customer row loads the range list into the wheel and gives it focus.
        layoutCustomersCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleType = customersCountType;
                pvCustomOptions.setPicker(customersList);
                clickButtonState();
            }
        });


        View layoutAcreage = pvCustomOptions.findViewById(R.id.layout_acreage);
        // The acreage row changes only handleType; clickButtonState then hides the wheel and shows
        // the keypad, so the wheel data is left as it was.
        layoutAcreage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleType = acreageType;
                clickButtonState();
            }
        });


        acreageValue = (TextView) pvCustomOptions.findViewById(R.id.acreage_value);
        text_unite = (TextView) pvCustomOptions.findViewById(R.id.text_unite);
        acreage_line = pvCustomOptions.findViewById(R.id.acreage_line);

        View acreageFinish = pvCustomOptions.findViewById(R.id.acreage_finish);
        // Confirms the typed acreage: empty text keeps the keypad open and shows a prompt in its
        // title; otherwise the value is stored and changeButtonState proceeds.
        acreageFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tx = acreageValue.getText().toString().trim();
                if (TextUtils.isEmpty(tx)){
                    acreageTitle.setText("面积不能为空");
                }else {
                    acreageStr = tx;
                    changeButtonState();
                }
            }
        });

        // The keyboard's own back bar and divider are hidden; key taps go to onItemClickListener,
        // which reads labels from valueList.
        VirtualKeyboardView virtualKeyboardView = (VirtualKeyboardView) pvCustomOptions.findViewById(R.id.virtual_keyboard_view);
        virtualKeyboardView.getLayoutBack().setVisibility(View.GONE);
        virtualKeyboardView.getLine().setVisibility(View.GONE);
        GridView gridView = virtualKeyboardView.getGridView();
        gridView.setOnItemClickListener(onItemClickListener);
        valueList = virtualKeyboardView.getValueList();


        View layoutFloorCount = pvCustomOptions.findViewById(R.id.layout_floor_count);
        floorCountValue = (TextView) pvCustomOptions.findViewById(R.id.floor_count_value);
        layoutFloorCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleType = floorCountType;
                pvCustomOptions.setPicker(floorCountList);
                clickButtonState();
            }
        });

        // Values sent from JavaScript are shown again; empty ones keep the layout's hints.
        if(!TextUtils.isEmpty(customersCountStr)){
            customersCountValue.setText(customersCountStr);
        }

        // A stored acreage gets the unfocused look: black unit text and no underline.
        if(!TextUtils.isEmpty(acreageStr)){
            text_unite.setTextColor(mainCordovaActivity.getResources().getColor(R.color.black));
            acreage_line.setVisibility(View.GONE);
            acreageValue.setText(acreageStr);
        }

        if(!TextUtils.isEmpty(floorCountStr)){
            floorCountValue.setText(floorCountStr);
        }

        // The panel shown first follows clickType; any value other than 1 or 3 opens the acreage
        // keypad.
        if (type == customersCountType){
            layoutAcreageParent.setVisibility(View.GONE);
            layoutPickerViewCustomOptions.setVisibility(View.VISIBLE);
            pvCustomOptions.setPicker(customersList);
            if (tvTitle != null){
                tvTitle.setText("请选择");
            }
        }else if (type == floorCountType){
            layoutAcreageParent.setVisibility(View.GONE);
            layoutPickerViewCustomOptions.setVisibility(View.VISIBLE);
            pvCustomOptions.setPicker(floorCountList);
            if (tvTitle != null){
                tvTitle.setText("请选择楼层");
            }
        } else {
            if (acreageTitle != null){
                acreageTitle.setText("请输入面积");
            }
            layoutPickerViewCustomOptions.setVisibility(View.GONE);
            layoutAcreageParent.setVisibility(View.VISIBLE);
        }
        // handleType already equals type here, so this repaints focus; for a type outside 1 to 3
        // no branch matches and the earlier customer highlight stays.
        clickButtonState();

        pvCustomOptions.show();
    }

    /**
     * Paints the focused field with yellow hint and underline drawable, the other two gray with no
     * drawable, and swaps wheel and keypad visibility; titles and wheel data are left to the
     * callers.
     */
    private void clickButtonState() {
        if (handleType == customersCountType ){
            customersCountValue.setHintTextColor(mainCordovaActivity.getResources().getColor(R.color.yellow_line_color));
            customersCountValue.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.line_yellow_buttom);

            text_unite.setTextColor(mainCordovaActivity.getResources().getColor(R.color.black));
            acreage_line.setVisibility(View.GONE);

            floorCountValue.setHintTextColor(mainCordovaActivity.getResources().getColor(R.color.gray));
            floorCountValue.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            layoutAcreageParent.setVisibility(View.GONE);
            layoutPickerViewCustomOptions.setVisibility(View.VISIBLE);

        }else if (handleType == acreageType){

            text_unite.setTextColor(mainCordovaActivity.getResources().getColor(R.color.yellow_line_color));
            acreage_line.setVisibility(View.VISIBLE);

            customersCountValue.setHintTextColor(mainCordovaActivity.getResources().getColor(R.color.gray));
            customersCountValue.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            floorCountValue.setHintTextColor(mainCordovaActivity.getResources().getColor(R.color.gray));
            floorCountValue.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            layoutPickerViewCustomOptions.setVisibility(View.GONE);
            layoutAcreageParent.setVisibility(View.VISIBLE);
        }else if (handleType == floorCountType){
            floorCountValue.setHintTextColor(mainCordovaActivity.getResources().getColor(R.color.yellow_line_color));
            floorCountValue.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.line_yellow_buttom);

            customersCountValue.setHintTextColor(mainCordovaActivity.getResources().getColor(R.color.gray));
            customersCountValue.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            text_unite.setTextColor(mainCordovaActivity.getResources().getColor(R.color.black));
            acreage_line.setVisibility(View.GONE);

            layoutAcreageParent.setVisibility(View.GONE);
            layoutPickerViewCustomOptions.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Checks in the order customers, acreage, floor; for example with customer and floor chosen
     * but acreage empty, the second branch fires and opens the keypad with the acreage title
     * prompt.
     */
    private void changeButtonState() {
        if (!TextUtils.isEmpty(customersCountStr) && !TextUtils.isEmpty(floorCountStr)
                && !TextUtils.isEmpty(acreageStr)){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("customer",customersCountStr);
                jsonObject.put("acreage",acreageStr);
                jsonObject.put("floor",floorCountStr);
                // The result is the JSON text, not an object, so JavaScript receives a string such
                // as {"customer":…,"acreage":…,"floor":…} to parse.
                mCallbackContext.success(jsonObject.toString());
                pvCustomOptions.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (TextUtils.isEmpty(customersCountStr)){
            if (tvTitle != null){
                tvTitle.setText("请选择");
            }
            pvCustomOptions.setPicker(customersList);
            handleType = customersCountType;
            customersCountValue.setHintTextColor(mainCordovaActivity.getResources().getColor(R.color.yellow_line_color));
            customersCountValue.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.line_yellow_buttom);

            text_unite.setTextColor(mainCordovaActivity.getResources().getColor(R.color.black));
            acreage_line.setVisibility(View.GONE);

            floorCountValue.setHintTextColor(mainCordovaActivity.getResources().getColor(R.color.gray));
            floorCountValue.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            layoutAcreageParent.setVisibility(View.GONE);
            layoutPickerViewCustomOptions.setVisibility(View.VISIBLE);

        }else if (TextUtils.isEmpty(acreageStr)){

            if (acreageTitle != null){
                acreageTitle.setText("请输入面积");
            }
            handleType = acreageType;

            text_unite.setTextColor(mainCordovaActivity.getResources().getColor(R.color.yellow_line_color));
            acreage_line.setVisibility(View.VISIBLE);

            customersCountValue.setHintTextColor(mainCordovaActivity.getResources().getColor(R.color.gray));
            customersCountValue.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            floorCountValue.setHintTextColor(mainCordovaActivity.getResources().getColor(R.color.gray));
            floorCountValue.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            layoutPickerViewCustomOptions.setVisibility(View.GONE);
            layoutAcreageParent.setVisibility(View.VISIBLE);

        }else if (TextUtils.isEmpty(floorCountStr)){
            if (tvTitle != null){
                tvTitle.setText("请选择楼层");
            }

            pvCustomOptions.setPicker(floorCountList);
            handleType = floorCountType;
            floorCountValue.setHintTextColor(mainCordovaActivity.getResources().getColor(R.color.yellow_line_color));
            floorCountValue.setCompoundDrawablesWithIntrinsicBounds(0,0,0,R.drawable.line_yellow_buttom);

            customersCountValue.setHintTextColor(mainCordovaActivity.getResources().getColor(R.color.gray));
            customersCountValue.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            text_unite.setTextColor(mainCordovaActivity.getResources().getColor(R.color.black));
            acreage_line.setVisibility(View.GONE);

            layoutAcreageParent.setVisibility(View.GONE);
            layoutPickerViewCustomOptions.setVisibility(View.VISIBLE);

        }

    }




    /**
     * 选择年月日
     */
    private void showYearMonthDayPicker(final CallbackContext finalCallbackContext) {

        // Today's year, month and day are read in GMT+8, so near midnight the start day can differ
        // from the device's local date; Calendar months are zero-based.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int currentYear = c.get(Calendar.YEAR);
        Log.i("aaaaaa", "currentYear"+currentYear);
        int currentMonth = c.get(Calendar.MONTH);
        int currentDay = c.get(Calendar.DAY_OF_MONTH);

        Calendar startDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // set keeps the current time of day, so the range begins at this moment rather than at
        // midnight.
        startDate.set(currentYear,currentMonth,currentDay);

        //设置终止日期
        Calendar endDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // Month 11 is December in Calendar's zero-based months, so the range ends on 30 December
        // fifty years ahead.
        endDate.set(currentYear + 50,11,30);

        //时间选择器
        pvTime = new TimePickerView.Builder(mainCordovaActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Sends both epoch milliseconds and a text date formatted with the pattern
                // yyyy年MM月dd日, as one JSON string.
                long timeStamp = date.getTime();
                JSONObject object = new JSONObject();
                try {
                    object.put("timeStamp",timeStamp);
                    object.put("timeFormat", TimeUtil.getTimeFormatByDate(date,"yyyy年MM月dd日"));
                    finalCallbackContext.success(object.toString() );
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setTitleText("请选择营业执照有效期")//标题文字
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setCancelColor(Color.RED)//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.RED)
                .setContentSize(21)
                .setDate(startDate)//设置默认选中时间
                .setRangDate(startDate,endDate)//设置起始时间和终止时间
                .setBackgroundId(0x80000000) //设置外部遮罩颜色
                .build();
        pvTime.show();
    }

    /**
     * Grid positions 0 to 8 and 10 append the label at that position, 9 is the decimal point and
     * 11 is backspace; every key also updates acreageStr so the acreage confirm and
     * changeButtonState see the typed text.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            // Backspace drops the last character; on already empty text it switches to the focused
            // look instead.
            if (position == 11) { // 点击退格键


                String amount = acreageValue.getText().toString().trim();
                if (amount.length() > 0) {
                    amount = amount.substring(0, amount.length() - 1);
                    acreageValue.setText(amount);
                    acreageStr = acreageValue.getText().toString();
                } else {
                    text_unite.setTextColor(mainCordovaActivity.getResources().getColor(R.color.yellow_line_color));
                    acreage_line.setVisibility(View.VISIBLE);
                }
            }
            // Input is appended only while the trimmed text has at most 8 characters, so it stops
            // at 9: at 8 characters one more key gives 9, after which further keys are ignored.
            // After a backspace this block still runs, and since position 11 matches neither key
            // branch, only the colour reset below takes effect.
            if (acreageValue.getText().toString().trim().length() <= 8 ) {
                text_unite.setTextColor(mainCordovaActivity.getResources().getColor(R.color.black));
                acreage_line.setVisibility(View.GONE);

                if (position < 11 && position != 9) {    //点击0-9按钮
                    String amount = acreageValue.getText().toString().trim();
                    amount = amount + valueList.get(position).get("name");
                    acreageValue.setText(amount);
                    acreageStr = acreageValue.getText().toString();
                } else {
                    if (position == 9) {      //点击小数点

                        String amount = acreageValue.getText().toString().trim();
                        // A second decimal point is ignored.
                        if (!amount.contains(".")) {
                            amount = amount + valueList.get(position)
                                    .get("name");
                            acreageValue.setText(amount);
                            acreageStr = acreageValue.getText().toString();
                        }
                        // A leading point is replaced by "0" plus the point label, so a first
                        // press of the point key on empty text shows 0 followed by the point.
                        if (amount.startsWith(".")) {
                            amount = "0" + valueList.get(position).get("name");
                            acreageValue.setText(amount);
                            acreageStr = acreageValue.getText().toString();
                        }

                    }
                }
            }
        }
    };

}
