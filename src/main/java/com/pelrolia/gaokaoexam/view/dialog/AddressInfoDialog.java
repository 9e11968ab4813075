/*
 * Shows a bottom-anchored, three-level address picker (province, city, region) loaded from a JSON
 * asset, and reports the chosen names and ids through Callback. The constructor builds the whole
 * view. It sets up three vertical lists that it switches between, and a horizontal breadcrumb list
 * (cityAdapter) that gets the name of each level already chosen. Picking an entry that has
 * children adds its name to the breadcrumb and shows the next list. Picking an entry without
 * children, or any region, fires selectDetail with the missing deeper levels as empty strings.
 * Tapping a breadcrumb entry moves back up a level.
 */
package com.pelrolia.gaokaoexam.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.gaokaoexam.R;
import com.pelrolia.gaokaoexam.bean.ChinaAddress;
import com.pelrolia.gaokaoexam.ui.base.adapter.RecyclerArrayAdapter;
import com.pelrolia.gaokaoexam.view.dialog.adapter.CityAdapter;
import com.pelrolia.gaokaoexam.view.dialog.adapter.CityInfoAdapter;
import com.pelrolia.gaokaoexam.view.dialog.adapter.ProvinceInfoAdapter;
import com.pelrolia.gaokaoexam.view.dialog.adapter.RegionInfoAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

public class AddressInfoDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    /**
     * Filled by initAreaDatas from the asset; stays null if opening or reading the asset throws
     * IOException.
     */
    private List<ChinaAddress> chinaAddressList;

    private RecyclerView provinceRecycler;
    private RecyclerView cityRecycler;
    private RecyclerView regionRecycler;
    private ProvinceInfoAdapter provinceInfoAdapter;
    private CityInfoAdapter cityInfoAdapter;
    private RegionInfoAdapter regionInfoAdapter;
    private final CityAdapter cityAdapter;

    /**
     * Selected names with full-width spaces stripped, set level by level; a level the chosen entry
     * lacks is reset to an empty string, so the callback never carries a city or region left from
     * an earlier pick.
     */
    private String firstCity;
    private String secondCity;
    private String thirdCity;

    /**
     * Ids that pair with the three names above, set and cleared in the same steps.
     */
    private String firstCode;
    private String secondCode;
    private String thirdCode;
    /**
     * Empty strings mark levels the chosen entry does not have, e.g. a province with no cities
     * reports (name, "", "", id, "", "").
     */
    public interface Callback {
        void selectDetail(String firstCity, String secondCity, String thirdCity,
                          String firstCode, String secondCode, String thirdCode);
    }

    public AddressInfoDialog(Context context, Callback callback) {
        super(context, R.style.BottomDialog);
        this.mContext = context;
        // Inflated with no parent, so the root's own layout width is not applied; onCreate
        // stretches the window instead.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_address_info, null);
        setContentView(root);

        RecyclerView infoRecycler = root.findViewById(R.id.info_recycler);
        provinceRecycler = root.findViewById(R.id.address_province_recycler);
        cityRecycler = root.findViewById(R.id.address_city_recycler);
        regionRecycler = root.findViewById(R.id.address_region_recycler);

        root.findViewById(R.id.info_cancel).setOnClickListener(this::onClick);

        provinceRecycler.setLayoutManager(new LinearLayoutManager(context));
        provinceInfoAdapter = new ProvinceInfoAdapter(context);
        provinceRecycler.setAdapter(provinceInfoAdapter);

        cityRecycler.setLayoutManager(new LinearLayoutManager(context));
        cityInfoAdapter = new CityInfoAdapter(context);
        cityRecycler.setAdapter(cityInfoAdapter);

        regionRecycler.setLayoutManager(new LinearLayoutManager(context));
        regionInfoAdapter = new RegionInfoAdapter(context);
        regionRecycler.setAdapter(regionInfoAdapter);

        // 主标题
        infoRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        cityAdapter = new CityAdapter(mContext);
        infoRecycler.setAdapter(cityAdapter);

        // Must run before the province adapter is filled, since that reads chinaAddressList.
        initAreaDatas();

        provinceInfoAdapter.addAll(chinaAddressList);

        // Breadcrumb taps: position 0 empties the breadcrumb and returns to provinces; position 1
        // removes the entry at index 1 and returns to the city list; any other position does
        // nothing.
        cityAdapter.setOnItemClickListener(position -> {
            switch (position) {
                case 0:
                    cityAdapter.removeAll();
                    provinceRecycler.setVisibility(View.VISIBLE);
                    cityRecycler.setVisibility(View.GONE);
                    regionRecycler.setVisibility(View.GONE);
                    break;
                case 1:
                    cityAdapter.remove(1);
                    provinceRecycler.setVisibility(View.GONE);
                    cityRecycler.setVisibility(View.VISIBLE);
                    regionRecycler.setVisibility(View.GONE);
                    break;
            }
        });

        provinceInfoAdapter.setOnItemClickListener(position -> {
            firstCity = provinceInfoAdapter.getItem(position).getProvince().replaceAll("　*", "");
            firstCode = provinceInfoAdapter.getItem(position).getProvinceid();
            // Only a province with a non-null, non-empty city list drills down; otherwise the
            // province alone is the final choice.
            if (provinceInfoAdapter.getItem(position).getCity() != null && provinceInfoAdapter.getItem(position).getCity().size() != 0) {
                cityAdapter.add(firstCity);
                provinceRecycler.setVisibility(View.GONE);
                cityRecycler.setVisibility(View.VISIBLE);
                regionRecycler.setVisibility(View.GONE);
                cityInfoAdapter.clear();
                // Cities are taken from chinaAddressList at the clicked position, which relies on
                // the province adapter holding that list's items in the same order, as it was
                // filled from it above.
                cityInfoAdapter.addAll(chinaAddressList.get(position).getCity());
            } else {
                // No deeper levels exist, so both are cleared before reporting.
                secondCity = "";
                thirdCity = "";
                secondCode = "";
                thirdCode = "";
                // The dialog is left open after the callback; a null callback means the pick only
                // updates the fields.
                if (callback != null) {
                    callback.selectDetail(firstCity, secondCity, thirdCity, firstCode, secondCode, thirdCode);
                }
            }
        });

        cityInfoAdapter.setOnItemClickListener(position -> {
            secondCity = cityInfoAdapter.getItem(position).getCity().replaceAll("　*", "");
            secondCode = cityInfoAdapter.getItem(position).getCityid();
            // Same rule one level down: a city with areas opens the region list, otherwise the
            // city is final.
            if (cityInfoAdapter.getItem(position).getAreas() != null && cityInfoAdapter.getItem(position).getAreas().size() != 0) {
                cityAdapter.add(secondCity);
                provinceRecycler.setVisibility(View.GONE);
                cityRecycler.setVisibility(View.GONE);
                regionRecycler.setVisibility(View.VISIBLE);
                regionInfoAdapter.clear();
                regionInfoAdapter.addAll(cityInfoAdapter.getItem(position).getAreas());
            } else {
                thirdCity = "";
                thirdCode = "";
                if (callback != null) {
                    callback.selectDetail(firstCity, secondCity, thirdCity, firstCode, secondCode, thirdCode);
                }
            }
        });

        // Region is the last level, so a region tap always reports the full selection.
        regionInfoAdapter.setOnItemClickListener(position -> {
            thirdCity = regionInfoAdapter.getItem(position).getArea().replaceAll("　*", "");
            thirdCode = regionInfoAdapter.getItem(position).getAreaid();
            if (callback != null) {
                callback.selectDetail(firstCity, secondCity, thirdCity, firstCode, secondCode, thirdCode);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to the full display width and anchors it at the bottom of the
        // screen.
        Window window = getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = d.getWidth();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Reads assets/china_address.json as UTF-8 and deserializes it with Gson, closing the file
     * after; an IOException is only printed.
     */
    private void initAreaDatas() {
        AssetManager assetManager =  mContext.getAssets();
        try (InputStream inputStream = assetManager.open("china_address.json");
             JsonReader reader = new JsonReader(new InputStreamReader(inputStream, "utf-8"))) {
            // The anonymous TypeToken subclass keeps the List<ChinaAddress> element type, which a
            // plain List.class would lose to erasure.
            Type listType = new TypeToken<List<ChinaAddress>>() {}.getType();
            Gson gson = new Gson();
            chinaAddressList = gson.fromJson(reader, listType);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the cancel view is given this listener, so it is the only id handled.
        switch(view.getId()) {
            case R.id.info_cancel:
                dismiss();
                break;
        }
    }
}
