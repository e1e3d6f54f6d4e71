/*
 * Looks up addresses matching a typed keyword with the platform Geocoder and lists the first
 * address line of up to ten results. The chosen one goes back to the caller as JSON with address,
 * latitude and longitude. The adapter and addressList are filled in the same order, so a row's
 * position indexes straight into addressList. On API 33 and above the lookup runs through the
 * async listener, whose result is moved to the UI thread; older versions call the blocking lookup
 * directly.
 */
package app.vdao.qidu.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import app.vdao.qidu.R;
import app.vdao.qidu.mvp.contract.SearchAddressContract;
import app.vdao.qidu.mvp.presenter.SearchAddressPresenterImpl;

import com.app.base.utils.IntentParams;
import com.telbelix.lib.base.BaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按关键字搜索地址，选中的地址返回给首页
 */
public class SearchAddressByMapPoiActivity extends BaseActivity implements SearchAddressContract.View {
    /**
     * Result code set together with the chosen address.
     */
    public static int resultCode = 0x201;
    private SearchAddressPresenterImpl presenter;
    private EditText etKeyword;
    Geocoder geocoder;
    private ArrayAdapter<String> adapter;
    /**
     * Holds the results behind the list rows; it is replaced on each search.
     */
    private List<Address> addressList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
        presenter = new SearchAddressPresenterImpl();
        presenter.attachView(this);

        geocoder = new Geocoder(this);
        etKeyword = (EditText) findViewById(R.id.et_keyword);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchAddress();
            }
        });
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView lvAddress = (ListView) findViewById(R.id.lv_address);
        lvAddress.setAdapter(adapter);
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnAddress(addressList.get(position));
            }
        });
    }

    private void searchAddress() {
        String keyword = etKeyword.getText().toString().trim();
        // Input that is empty after trimming stops here with a toast, so no lookup runs.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索关键字");
            return;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(keyword, 10, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(final List<Address> addresses) {
                    // The listener may be called off the main thread, so the adapter is only
                    // touched on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showAddressList(addresses);
                        }
                    });
                }
            });
        } else {
            try {
                // An IOException, such as no network or no geocoding backend, shows a failure
                // toast and leaves the old list in place.
                showAddressList(geocoder.getFromLocationName(keyword, 10));
            } catch (IOException e) {
                showToast("搜索失败");
            }
        }
    }

    private void showAddressList(List<Address> addresses) {
        // Replaced before the adapter is rebuilt, so positions in the clicked list map onto this
        // list.
        addressList = addresses;
        adapter.clear();
        for (Address address : addresses) {
            adapter.add(address.getAddressLine(0));
        }
    }

    private void returnAddress(Address address) {
        JSONObject json = new JSONObject();
        try {
            // Example result: {"address":"...","latitude":31.2,"longitude":121.4}.
            json.put("address", address.getAddressLine(0));
            json.put("latitude", address.getLatitude());
            json.put("longitude", address.getLongitude());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(resultCode, new Intent().putExtra(IntentParams.KEY_ADDRESS_INFO, json.toString()));
        finish();
    }
}
