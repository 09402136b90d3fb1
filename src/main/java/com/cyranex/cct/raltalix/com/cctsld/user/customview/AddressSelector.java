/*
 * Runs a five-level region picker (province, city, county, street, village) that loads one level
 * at a time from a remote lookup keyed by parent id and region type. The constructor inflates the
 * view, builds one adapter per level and requests the top level. Picking a row in the shared
 * ListView records it, clears every deeper level and requests that row's children. Replies are
 * queued to a Handler that drops any reply a newer request has replaced, binds the new list, moves
 * to its tab and refreshes tabs, progress and the sliding indicator. When a level has no children,
 * or a village is picked, the chosen chain is passed to the listener; getSelectedArea rebuilds a
 * saved chain from dictionary codes.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.customview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.user.model.AddressDictManager;

import raltalix.beans.callbackbeans.hera.city.FindByParentIdAndRegionTypeCBBean;
import raltalix.beans.inputbeans.hera.city.FindByParentIdAndRegionTypeInput;

import java.util.List;

/***
 * 地址选择类
 */
public class AddressSelector implements AdapterView.OnItemClickListener {

	/**
	 * Message codes for each level's reply. They also index requestSeq and share the values 0 to 4
	 * with the INDEX_TAB_ constants, so code and tab for the same level have the same number.
	 */
	private static final int WHAT_PROVINCES_PROVIDED = 0;
	private static final int WHAT_CITIES_PROVIDED = 1;
	private static final int WHAT_COUNTIES_PROVIDED = 2;
	private static final int WHAT_STREETS_PROVIDED = 3;
	private static final int WHAT_VILLAGE_PROVIDED = 4;

	/**
	 * Marks a level where no row has been picked. callbackInternal passes null for such a level,
	 * and the adapters show no check mark.
	 */
	private static final int INDEX_INVALID = -1;
	private static final int INDEX_TAB_PROVINCE = 0;
	private static final int INDEX_TAB_CITY = 1;
	private static final int INDEX_TAB_COUNTY = 2;
	private static final int INDEX_TAB_STREET = 3;
	private static final int INDEX_TAB_VILLAGE = 4;

	private final LayoutInflater inflater;

	private Context context;

	/**
	 * Level whose list is bound to the ListView. onItemClick uses it to decide which list a tapped
	 * row came from, and it is also the tab the indicator slides to.
	 */
	private int tabIndex = INDEX_TAB_PROVINCE;
	/**
	 * Each level's rows are null until that level's reply arrives, and are set back to null when a
	 * higher level is picked; the adapters then report zero rows.
	 */
	private List<FindByParentIdAndRegionTypeCBBean.RlBean> provinces;
	private List<FindByParentIdAndRegionTypeCBBean.RlBean> cities;
	private List<FindByParentIdAndRegionTypeCBBean.RlBean> counties;
	private List<FindByParentIdAndRegionTypeCBBean.RlBean> streets;
	private List<FindByParentIdAndRegionTypeCBBean.RlBean> villages;
	/**
	 * Positions of the picked rows in the matching lists, or INDEX_INVALID. Picking at one level
	 * resets every deeper index, so a valid index never sits below an invalid one after a click.
	 */
	private int provinceIndex = INDEX_INVALID;
	private int cityIndex = INDEX_INVALID;
	private int countyIndex = INDEX_INVALID;
	private int streetIndex = INDEX_INVALID;
	private int villageIndex = INDEX_INVALID;
	/**
	 * Number of the latest fetch per level, indexed by message code. A reply carrying an older
	 * number is dropped.
	 */
	private final int[] requestSeq = new int[5];

	private View view;
	private ProgressBar progressBar;
	private ListView listView;
	private View indicator;
	private TextView textViewProvince;
	private TextView textViewCity;
	private TextView textViewCounty;
	private TextView textViewStreet;
	private TextView textViewVillage;
	private LinearLayout layout_tab;
	private ProvinceAdapter provinceAdapter;
	private CityAdapter cityAdapter;
	private CountyAdapter countyAdapter;
	private StreetAdapter streetAdapter;
	private VillageAdapter villageAdapter;
	private ImageView iv_colse; //关闭图标
	private OnAddressSelectedListener listener;
	private AddressDictManager addressDictManager;  //地址处理工具

	/**
	 * Last tapped position per level, passed to selectorAreaPositionListener when a village is
	 * picked. Only onItemClick sets these; they are not reset when a higher level changes, and
	 * getSelectedArea does not set them.
	 */
	public int provincePostion,cityPosition,countyPosition,streetPosition,villagePosition;

	/**
	 * Color resource ids, not ARGB values, because updateTabTextColor resolves them through
	 * getResources().getColor. A value of 0 means unset, and tab colors are applied only when both
	 * are non-zero.
	 */
	private int selectedColor;
    private int unSelectedColor;

	private OnDialogCloseListener dialogCloseListener;

	public interface  OnDialogCloseListener {
		void dialogclose();
	}

	private onSelectorAreaPositionListener selectorAreaPositionListener; //返回所选地址，所在适配器位置

	//返回所选位置
	public interface onSelectorAreaPositionListener {
		void selectorAreaPosition(int provincePostion, int cityPosition, int countyPosition, int streetPosition, int villagePostion);
	}

	/**
	 * Built without an explicit Looper, so it delivers on the looper of the thread that constructs
	 * the selector. Every list reply passes through here, so lists and tabs change on that thread.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		// msg.arg1 holds the request number taken when the fetch began. If it no longer equals
		// requestSeq for that level, a newer pick has replaced the request and the reply is
		// ignored.
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.arg1 != requestSeq[msg.what]) {
				return true;
			}
			switch (msg.what) {
				case WHAT_PROVINCES_PROVIDED:
					provinces = (List<FindByParentIdAndRegionTypeCBBean.RlBean>) msg.obj;
					provinceAdapter.notifyDataSetChanged();
					// A deeper list already shown after a restore stays bound.
					if (tabIndex == INDEX_TAB_PROVINCE) {
						listView.setAdapter(provinceAdapter);
					}
					break;
				case WHAT_CITIES_PROVIDED:
					cities = (List<FindByParentIdAndRegionTypeCBBean.RlBean>) msg.obj;
					cityAdapter.notifyDataSetChanged();
					// A non-empty child list becomes the shown list and moves the tab one level
					// deeper. Otherwise the current chain is reported through callbackInternal and
					// the tab stays where it is.
					if (CommonUtils.notEmpty(cities)) {
						listView.setAdapter(cityAdapter);
						tabIndex = INDEX_TAB_CITY;
					} else {
						callbackInternal();
					}
					break;
				case WHAT_COUNTIES_PROVIDED:
					counties = (List<FindByParentIdAndRegionTypeCBBean.RlBean>) msg.obj;
					countyAdapter.notifyDataSetChanged();
					if (CommonUtils.notEmpty(counties)) {
						listView.setAdapter(countyAdapter);
						tabIndex = INDEX_TAB_COUNTY;
					} else {
						callbackInternal();
					}
					break;
				case WHAT_STREETS_PROVIDED:
					streets = (List<FindByParentIdAndRegionTypeCBBean.RlBean>) msg.obj;
					streetAdapter.notifyDataSetChanged();
					if (CommonUtils.notEmpty(streets)) {
						listView.setAdapter(streetAdapter);
						tabIndex = INDEX_TAB_STREET;
					} else {
						callbackInternal();
					}
					break;
				case WHAT_VILLAGE_PROVIDED:
					villages = (List<FindByParentIdAndRegionTypeCBBean.RlBean>) msg.obj;
					villageAdapter.notifyDataSetChanged();
					if (CommonUtils.notEmpty(villages)) {
						listView.setAdapter(villageAdapter);
						tabIndex = INDEX_TAB_VILLAGE;
					} else {
						callbackInternal();
					}
				default:
					break;
			}

			// Runs after every accepted reply: tab visibility and enabled state follow the lists,
			// progress follows the bound adapter's row count, and the indicator slides to the new
			// tab.
			updateTabsVisibility();
			updateProgressVisibility();
			updateIndicator();

			return true;
		}
	});

	/**
	 * The order matters. The views must exist before retrieveProvinces shows the progress bar, and
	 * the adapters must exist before any reply reaches the handler.
	 */
	public AddressSelector(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);

        addressDictManager = new AddressDictManager(context);

		initViews();
		initAdapters();
		retrieveProvinces();
	}

	/**
	 * Gives callers the dictionary that getSelectedArea uses to turn saved codes into region
	 * beans.
	 */
	public AddressDictManager getAddressDictManager() {
		return addressDictManager;
	}

	/**
	 * Wires each tab label to its own click listener, and the list to onItemClick. The indicator
	 * update is posted, so it runs once the views have been laid out.
	 */
	private void initViews() {
		view = inflater.inflate(R.layout.address_selector, null);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		iv_colse = (ImageView) view.findViewById(R.id.iv_colse);
		listView = (ListView) view.findViewById(R.id.listView);
		indicator = view.findViewById(R.id.indicator);
		layout_tab = (LinearLayout) view.findViewById(R.id.layout_tab);
		textViewProvince = (TextView) view.findViewById(R.id.textViewProvince);
		textViewCity = (TextView) view.findViewById(R.id.textViewCity);
		textViewCounty = (TextView) view.findViewById(R.id.textViewCounty);
		textViewStreet = (TextView) view.findViewById(R.id.textViewStreet);
		textViewVillage = (TextView) view.findViewById(R.id.textViewVillage);
		textViewProvince.setOnClickListener(new OnProvinceTabClickListener());
		textViewCity.setOnClickListener(new OnCityTabClickListener());
		textViewCounty.setOnClickListener(new onCountyTabClickListener());
		textViewStreet.setOnClickListener(new OnStreetTabClickListener());
		textViewVillage.setOnClickListener(new OnVillageTabClickListener());

		listView.setOnItemClickListener(this);
		iv_colse.setOnClickListener(new onCloseClickListener());
		updateIndicator();
	}

    /**
     * Takes a color resource id; it applies on the next updateTabsVisibility, and only once an
     * unselected color is also set.
     */
    public void setTextSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setTextUnSelectedColor(int unSelectedColor){
        this.unSelectedColor = unSelectedColor;
    }

	/**
	 * Uses TextView.setTextSize(float), so the value is read in scaled pixels and applied to all
	 * five tab labels.
	 */
	public void setTextSize(float textSize){
		textViewProvince.setTextSize(textSize);
		textViewCity.setTextSize(textSize);
		textViewCounty.setTextSize(textSize);
		textViewStreet.setTextSize(textSize);
		textViewVillage.setTextSize(textSize);
	}

	/**
	 * The argument is a color resource id, resolved through the context's resources before being
	 * set on the tab bar.
	 */
	public void setBackgroundColor(int color){
		layout_tab.setBackgroundColor(context.getResources().getColor(color));
	}

	public void setIndicatorBackgroundColor(int color){
		indicator.setBackgroundColor(context.getResources().getColor(color));
	}

	/**
	 * The string is passed to Color.parseColor, which accepts forms such as "#RRGGBB" and throws
	 * IllegalArgumentException for text it cannot parse.
	 */
	public void setIndicatorBackgroundColor(String color){
		indicator.setBackgroundColor(Color.parseColor(color));
	}

	/**
	 * One adapter per level. Each reads its level's list field directly, so assigning a new list
	 * and calling notifyDataSetChanged is enough to refresh it.
	 */
	private void initAdapters() {
		provinceAdapter = new ProvinceAdapter();
		cityAdapter = new CityAdapter();
		countyAdapter = new CountyAdapter();
		streetAdapter = new StreetAdapter();
		villageAdapter = new VillageAdapter();
	}

	/**
	 * Posted to the view so that the tab labels have their measured positions and widths when the
	 * animation reads them; the switch picks the label matching tabIndex.
	 */
	private void updateIndicator() {
		view.post(new Runnable() {
			@Override
			public void run() {
				switch (tabIndex) {
					case INDEX_TAB_PROVINCE:
						buildIndicatorAnimatorTowards(textViewProvince).start();
						break;
					case INDEX_TAB_CITY:
						buildIndicatorAnimatorTowards(textViewCity).start();
						break;
					case INDEX_TAB_COUNTY:
						buildIndicatorAnimatorTowards(textViewCounty).start();
						break;
					case INDEX_TAB_STREET:
						buildIndicatorAnimatorTowards(textViewStreet).start();
						break;
					case INDEX_TAB_VILLAGE:
						buildIndicatorAnimatorTowards(textViewVillage).start();
						break;
				}
			}
		});
	}

	/**
	 * Animates the indicator's X from where it is now to the tab's X, and its layout width from
	 * the current width to the tab's measured width. The width is written back through
	 * setLayoutParams on each frame, and both run together with a fast-out, slow-in curve.
	 */
	private AnimatorSet buildIndicatorAnimatorTowards(TextView tabView) {
		ObjectAnimator positionAnimator = ObjectAnimator.ofFloat(indicator, "X", indicator.getX(), tabView.getX());

		final ViewGroup.LayoutParams params = indicator.getLayoutParams();
		ValueAnimator widthAnimator = ValueAnimator.ofInt(params.width, tabView.getMeasuredWidth());
		widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				params.width = (int) animation.getAnimatedValue();
				indicator.setLayoutParams(params);
			}
		});

		AnimatorSet set = new AnimatorSet();
		set.setInterpolator(new FastOutSlowInInterpolator());
		set.playTogether(positionAnimator, widthAnimator);

		return set;
	}

	/**
	 * A tab is shown only while its level's list is non-empty, so clearing deeper lists hides
	 * their tabs. The current tab is disabled, so tapping it again does nothing.
	 */
	private void updateTabsVisibility() {
		textViewProvince.setVisibility(CommonUtils.notEmpty(provinces) ? View.VISIBLE : View.GONE);
		textViewCity.setVisibility(CommonUtils.notEmpty(cities) ? View.VISIBLE : View.GONE);
		textViewCounty.setVisibility(CommonUtils.notEmpty(counties) ? View.VISIBLE : View.GONE);
		textViewStreet.setVisibility(CommonUtils.notEmpty(streets) ? View.VISIBLE : View.GONE);
		textViewVillage.setVisibility(CommonUtils.notEmpty(villages) ? View.VISIBLE : View.GONE);

		textViewProvince.setEnabled(tabIndex != INDEX_TAB_PROVINCE);
		textViewCity.setEnabled(tabIndex != INDEX_TAB_CITY);
		textViewCounty.setEnabled(tabIndex != INDEX_TAB_COUNTY);
		textViewStreet.setEnabled(tabIndex != INDEX_TAB_STREET);
		textViewVillage.setEnabled(tabIndex != INDEX_TAB_VILLAGE);

		if(selectedColor != 0 && unSelectedColor != 0) {
			updateTabTextColor();
		}
	}

	/**
	 * The current tab gets selectedColor and every other tab gets unSelectedColor, each resolved
	 * from its resource id.
	 */
	private void updateTabTextColor(){
			if(tabIndex != INDEX_TAB_PROVINCE){
                textViewProvince.setTextColor(context.getResources().getColor(unSelectedColor));
            }else{
                textViewProvince.setTextColor(context.getResources().getColor(selectedColor));
            }

            if(tabIndex != INDEX_TAB_CITY){
                textViewCity.setTextColor(context.getResources().getColor(unSelectedColor));
            }else{
                textViewCity.setTextColor(context.getResources().getColor(selectedColor));
            }

            if(tabIndex != INDEX_TAB_COUNTY){
                textViewCounty.setTextColor(context.getResources().getColor(unSelectedColor));
            }else{
                textViewCounty.setTextColor(context.getResources().getColor(selectedColor));
            }

            if(tabIndex != INDEX_TAB_STREET){
                textViewStreet.setTextColor(context.getResources().getColor(unSelectedColor));
            }else{
                textViewStreet.setTextColor(context.getResources().getColor(selectedColor));
            }


            if(tabIndex != INDEX_TAB_VILLAGE){
                textViewVillage.setTextColor(context.getResources().getColor(unSelectedColor));
            }else{
                textViewVillage.setTextColor(context.getResources().getColor(selectedColor));
            }

	}



	/**
	 * Handles a tap in whichever level is shown. The tap records the row, shows a shortened name
	 * in the tab, resets deeper tabs to the prompt, requests the row's children and clears all
	 * deeper state. The tab itself moves only when the handler receives a non-empty reply.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (tabIndex) {
			case INDEX_TAB_PROVINCE:
				FindByParentIdAndRegionTypeCBBean.RlBean province = provinceAdapter.getItem(position);
				provincePostion = position;
				// Names longer than three characters are cut to three plus an ellipsis; a
				// five-character name "ABCDE" shows as "ABC...", while a three-character name is
				// shown whole.
				if(province.getName().length()>3){
					textViewProvince.setText(province.getName().substring(0, 3) + "...");
				}else{
					textViewProvince.setText(province.getName());
				}
                // Every deeper tab label goes back to the prompt text, because those levels no
                // longer hold a choice.
                textViewCity.setText("请选择");
                textViewCounty.setText("请选择");
                textViewStreet.setText("请选择");
                textViewVillage.setText("请选择");
				// The fetch takes a new request number for the city level and every deeper level,
				// so any reply still pending for a deeper level from an earlier pick is dropped.
				// The reply is queued through the handler, so it is applied only after this method
				// has cleared the deeper lists below.
				retrieveCitiesWith(province.getId(),province.getRegionType());
				cities = null;
				counties = null;
				streets = null;
                villages = null;
				cityAdapter.notifyDataSetChanged();
				countyAdapter.notifyDataSetChanged();
				streetAdapter.notifyDataSetChanged();
                villageAdapter.notifyDataSetChanged();
				// Set after the deeper indices are reset and before the province adapter
				// refreshes, so the check mark moves to the tapped row.
				provinceIndex = position;
				cityIndex = INDEX_INVALID;
				countyIndex = INDEX_INVALID;
				streetIndex = INDEX_INVALID;
                villageIndex = INDEX_INVALID;
				provinceAdapter.notifyDataSetChanged();
				break;
			case INDEX_TAB_CITY:
				FindByParentIdAndRegionTypeCBBean.RlBean city = cityAdapter.getItem(position);
				cityPosition = position;
				if(city.getName().length()>3){
					textViewCity.setText(city.getName().substring(0, 3) + "...");
				}else{
					textViewCity.setText(city.getName());
				}
                textViewCounty.setText("请选择");
                textViewStreet.setText("请选择");
                textViewVillage.setText("请选择");
				retrieveCountiesWith(city.getId(),city.getRegionType());
				counties = null;
				streets = null;
                villages = null;
				countyAdapter.notifyDataSetChanged();
				streetAdapter.notifyDataSetChanged();
                villageAdapter.notifyDataSetChanged();
				cityIndex = position;
				countyIndex = INDEX_INVALID;
				streetIndex = INDEX_INVALID;
                villageIndex = INDEX_INVALID;
				cityAdapter.notifyDataSetChanged();
				break;
			case INDEX_TAB_COUNTY:
				FindByParentIdAndRegionTypeCBBean.RlBean county = countyAdapter.getItem(position);
				countyPosition = position;
				if(county.getName().length()>3){
					textViewCounty.setText(county.getName().substring(0, 3) + "..." );
				}else{
					textViewCounty.setText(county.getName());
				}
                textViewStreet.setText("请选择");
                textViewVillage.setText("请选择");
				retrieveStreetsWith(county.getId(),county.getRegionType());
				streets = null;
                villages = null;
				streetAdapter.notifyDataSetChanged();
                villageAdapter.notifyDataSetChanged();
				countyIndex = position;
				streetIndex = INDEX_INVALID;
                villageIndex = INDEX_INVALID;
				countyAdapter.notifyDataSetChanged();
				break;
			case INDEX_TAB_STREET:
				FindByParentIdAndRegionTypeCBBean.RlBean street = streetAdapter.getItem(position);
				streetPosition = position;
				if(street.getName().length()>3) {
					textViewStreet.setText(street.getName().substring(0, 3) + "...");
				}else{
					textViewStreet.setText(street.getName());
				}
                textViewVillage.setText("请选择");
				retrieveVillageWith(street.getId(),street.getRegionType());
				villages = null;
                villageAdapter.notifyDataSetChanged();
				streetIndex = position;
				villageIndex = INDEX_INVALID;
				streetAdapter.notifyDataSetChanged();
				break;
			// The bottom level requests nothing further: the full chain goes to the address
			// listener, then the five tapped positions go to the position listener if one is set.
			case INDEX_TAB_VILLAGE:
				FindByParentIdAndRegionTypeCBBean.RlBean village = villageAdapter.getItem(position);
				villagePosition = position;
				if(village.getName().length()>3) {
					textViewVillage.setText(village.getName().substring(0, 3) + "...");
				}else{
					textViewVillage.setText(village.getName());
				}
				villageIndex = position;
				villageAdapter.notifyDataSetChanged();
				callbackInternal();

				if(selectorAreaPositionListener != null){
					selectorAreaPositionListener.selectorAreaPosition(provincePostion,cityPosition,countyPosition,streetPosition,villagePosition);
				}

				break;
		}
	}

	/**
	 * Increments the counter for this level and for every deeper level, then returns this level's
	 * new value. Example: with [0,2,2,1,1], calling with 2 gives [0,2,3,2,2] and returns 3, so a
	 * street reply still carrying 1 is then dropped. It is only called with levels 1 to 4, so
	 * requestSeq[0] stays 0.
	 */
	private int nextRequest(int what) {
		for (int i = what; i < requestSeq.length; i++) {
			requestSeq[i]++;
		}
		return requestSeq[what];
	}

	/**
	 * The province reply carries no request number, so its arg1 is 0. Since requestSeq[0] never
	 * changes, the handler always accepts it.
	 */
	private void retrieveProvinces() {
		progressBar.setVisibility(View.VISIBLE);

		FindByParentIdAndRegionTypeInput input = new FindByParentIdAndRegionTypeInput();
		// Top-level query: a fixed parent id with region type 1. Child queries instead use the
		// parent's id and its region type plus one.
		input.setParentId("-1");
		input.setRegionType(1);

		input.setCallback(new ModulesCallback<FindByParentIdAndRegionTypeCBBean>(FindByParentIdAndRegionTypeCBBean.class) {
			@Override
			public void onSuccess(FindByParentIdAndRegionTypeCBBean output) {
				// rc 0 means success. A non-empty list goes to the handler; an empty one only
				// hides the progress bar; any other rc hides it and shows the returned message.
				if(output.getRc()==0){
					if(output.getRl().size()>0){
						handler.sendMessage(Message.obtain(handler, WHAT_PROVINCES_PROVIDED, output.getRl()));
					}else {
						progressBar.setVisibility(View.GONE);
					}
				}else{
					progressBar.setVisibility(View.GONE);
					Toast.makeText(context,output.getRmsg(),Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(int code, String msg) {
				progressBar.setVisibility(View.GONE);
				Toast.makeText(context, App.getInstance().getResources().getString(R.string.timed_out), Toast.LENGTH_SHORT).show();
			}
		});
		App.getInstance().Scheduler("Hera", "findByParentIdAndRegionType", input);
	}

	/**
	 * Asks for the children of the picked province. The request number taken here is sent with the
	 * reply, so the handler can reject it if the user picks another province first.
	 */
	private void retrieveCitiesWith(String id,int regionType) {
		final int seq = nextRequest(WHAT_CITIES_PROVIDED);
		progressBar.setVisibility(View.VISIBLE);
		FindByParentIdAndRegionTypeInput input = new FindByParentIdAndRegionTypeInput();
		input.setParentId(id);
		// Children are one region type below the parent, so a parent of type 1 asks for type 2.
		input.setRegionType(regionType + 1);
		input.setCallback(new ModulesCallback<FindByParentIdAndRegionTypeCBBean>(FindByParentIdAndRegionTypeCBBean.class) {
			@Override
			public void onSuccess(FindByParentIdAndRegionTypeCBBean output) {
				if(output.getRc()==0){
					if(output.getRl().size()>0){
						handler.sendMessage(Message.obtain(handler, WHAT_CITIES_PROVIDED, seq, 0, output.getRl()));
					}else if (seq == requestSeq[WHAT_CITIES_PROVIDED]) {
						callbackInternal();
						progressBar.setVisibility(View.GONE);
					}
				}else{
					progressBar.setVisibility(View.GONE);
					Toast.makeText(context,output.getRmsg(),Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(int code, String msg) {
				progressBar.setVisibility(View.GONE);
				Toast.makeText(context, App.getInstance().getResources().getString(R.string.timed_out), Toast.LENGTH_SHORT).show();
			}
		});
		App.getInstance().Scheduler("Hera", "findByParentIdAndRegionType", input);
	}

	/**
	 * Same flow as retrieveCitiesWith one level lower: it asks for the children of the picked
	 * city, and its request number also invalidates pending street and village replies.
	 */
	private void retrieveCountiesWith(String id,int regionType) {
		final int seq = nextRequest(WHAT_COUNTIES_PROVIDED);
		progressBar.setVisibility(View.VISIBLE);
		FindByParentIdAndRegionTypeInput input = new FindByParentIdAndRegionTypeInput();
		input.setParentId(id);
		input.setRegionType(regionType + 1);
		input.setCallback(new ModulesCallback<FindByParentIdAndRegionTypeCBBean>(FindByParentIdAndRegionTypeCBBean.class) {
			@Override
			public void onSuccess(FindByParentIdAndRegionTypeCBBean output) {
				if(output.getRc()==0){
					if(output.getRl().size()>0){
						handler.sendMessage(Message.obtain(handler, WHAT_COUNTIES_PROVIDED, seq, 0, output.getRl()));
					}else if (seq == requestSeq[WHAT_COUNTIES_PROVIDED]) {
						callbackInternal();
						progressBar.setVisibility(View.GONE);
					}
				}else{
					progressBar.setVisibility(View.GONE);
					Toast.makeText(context,output.getRmsg(),Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(int code, String msg) {
				progressBar.setVisibility(View.GONE);
				Toast.makeText(context, App.getInstance().getResources().getString(R.string.timed_out), Toast.LENGTH_SHORT).show();
			}
		});
		App.getInstance().Scheduler("Hera", "findByParentIdAndRegionType", input);
	}

	/**
	 * Asks for the children of the picked county. An empty current result reports the chain with
	 * street and village still null.
	 */
	private void retrieveStreetsWith(String id,int regionType) {
		final int seq = nextRequest(WHAT_STREETS_PROVIDED);
		progressBar.setVisibility(View.VISIBLE);
		FindByParentIdAndRegionTypeInput input = new FindByParentIdAndRegionTypeInput();
		input.setParentId(id);
		input.setRegionType(regionType + 1);
		input.setCallback(new ModulesCallback<FindByParentIdAndRegionTypeCBBean>(FindByParentIdAndRegionTypeCBBean.class) {
			@Override
			public void onSuccess(FindByParentIdAndRegionTypeCBBean output) {
				if(output.getRc()==0){
					if(output.getRl().size()>0){
						handler.sendMessage(Message.obtain(handler, WHAT_STREETS_PROVIDED, seq, 0, output.getRl()));
					}else if (seq == requestSeq[WHAT_STREETS_PROVIDED]) {
						callbackInternal();
						progressBar.setVisibility(View.GONE);
					}
				}else{
					progressBar.setVisibility(View.GONE);
					Toast.makeText(context,output.getRmsg(),Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(int code, String msg) {
				progressBar.setVisibility(View.GONE);
				Toast.makeText(context, App.getInstance().getResources().getString(R.string.timed_out), Toast.LENGTH_SHORT).show();
			}
		});
		App.getInstance().Scheduler("Hera", "findByParentIdAndRegionType", input);
	}

	/**
	 * Asks for the children of the picked street. Its request number only affects the village
	 * level, since that is the last index in requestSeq.
	 */
	private void retrieveVillageWith(String streetId, int regionType) {
		final int seq = nextRequest(WHAT_VILLAGE_PROVIDED);
		progressBar.setVisibility(View.VISIBLE);
		FindByParentIdAndRegionTypeInput input = new FindByParentIdAndRegionTypeInput();
		input.setParentId(streetId);
		input.setRegionType(regionType + 1);
		input.setCallback(new ModulesCallback<FindByParentIdAndRegionTypeCBBean>(FindByParentIdAndRegionTypeCBBean.class) {
			@Override
			public void onSuccess(FindByParentIdAndRegionTypeCBBean output) {
				if(output.getRc()==0){
					if(output.getRl().size()>0){
						handler.sendMessage(Message.obtain(handler, WHAT_VILLAGE_PROVIDED, seq, 0, output.getRl()));
					}else if (seq == requestSeq[WHAT_VILLAGE_PROVIDED]) {
						callbackInternal();
						progressBar.setVisibility(View.GONE);
					}
				}else{
					progressBar.setVisibility(View.GONE);
					Toast.makeText(context,output.getRmsg(),Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onError(int code, String msg) {
				progressBar.setVisibility(View.GONE);
				Toast.makeText(context, App.getInstance().getResources().getString(R.string.timed_out), Toast.LENGTH_SHORT).show();
			}
		});
		App.getInstance().Scheduler("Hera", "findByParentIdAndRegionType", input);
	}

	/**
	 * Builds the chain from each list and its index. A level whose list is null, or whose index is
	 * INDEX_INVALID, is passed as null, so a region with fewer levels reports nulls at the bottom.
	 * Nothing happens when no listener is set.
	 */
	private void callbackInternal() {
		if (this.listener != null) {
			FindByParentIdAndRegionTypeCBBean.RlBean province = provinces != null && provinceIndex != INDEX_INVALID ? provinces.get(provinceIndex) : null;
			FindByParentIdAndRegionTypeCBBean.RlBean city = cities != null && cityIndex != INDEX_INVALID ? cities.get(cityIndex) : null;
			FindByParentIdAndRegionTypeCBBean.RlBean county = counties != null && countyIndex != INDEX_INVALID ? counties.get(countyIndex) : null;
			FindByParentIdAndRegionTypeCBBean.RlBean street = streets != null && streetIndex != INDEX_INVALID ? streets.get(streetIndex) : null;
			FindByParentIdAndRegionTypeCBBean.RlBean village = villages != null && villageIndex != INDEX_INVALID ? villages.get(villageIndex) : null;
			listener.onAddressSelected(province, city, county, street, village);
		}
	}

	/**
	 * Shows the progress bar while the bound adapter has no rows and hides it once rows exist. It
	 * reads listView.getAdapter(), so it depends on an adapter having been bound.
	 */
	private void updateProgressVisibility() {
		int count = listView.getAdapter().getCount();
		progressBar.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
	}

	/**
	 * Root of the inflated layout, for the caller to place in a dialog or other container.
	 */
	public View getView() {
		return view;
	}

	public OnAddressSelectedListener getOnAddressSelectedListener() {
		return listener;
	}

	public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
		this.listener = listener;
	}

    public void setOnDialogCloseListener(OnDialogCloseListener dialogCloseListener) {
        this.dialogCloseListener = dialogCloseListener;
    }

	public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener selectorAreaPositionListener) {
		this.selectorAreaPositionListener = selectorAreaPositionListener;
	}

    /**
     * 按地址编码及所在位置恢复已选地址
     */
    public void getSelectedArea(String pcode, int pIndex, String ccode, int cIndex, String cocode, int coIndex, String stcode, int stIndex ,String vcode, int vIndex) {
		// Restores a saved chain level by level. Each non-empty code is looked up in the local
		// dictionary, shown in full in its tab, and used to request the next level down. The given
		// index is stored as that level's selection and must match the row's position in the list
		// the server returns.
		if (!TextUtils.isEmpty(pcode)) {
			FindByParentIdAndRegionTypeCBBean.RlBean s = addressDictManager.getProvinceBean(pcode);
			textViewProvince.setText(s.getName());
			// Each restore step takes request numbers from its own level downward, so earlier
			// steps stay current. From [0,0,0,0,0] the four steps give cities 1, counties 2,
			// streets 3 and villages 4, ending at [0,1,2,3,4], so all four replies are accepted.
			retrieveCitiesWith(s.getId(), s.getRegionType());
            cities = null;
            counties = null;
            streets = null;
            villages = null;
            cityAdapter.notifyDataSetChanged();
            countyAdapter.notifyDataSetChanged();
            streetAdapter.notifyDataSetChanged();
            villageAdapter.notifyDataSetChanged();

			// The index is stored before the province list itself may have loaded. The adapter
			// marks the row once the list is present.
			provinceIndex = pIndex;
			cityIndex = INDEX_INVALID;
			countyIndex = INDEX_INVALID;
			streetIndex = INDEX_INVALID;
			villageIndex = INDEX_INVALID;
			provinceAdapter.notifyDataSetChanged();
		}

		if (!TextUtils.isEmpty(ccode)) {
			FindByParentIdAndRegionTypeCBBean.RlBean s = addressDictManager.getCityBean(ccode);
			textViewCity.setText(s.getName());
			retrieveCountiesWith(s.getId(), s.getRegionType());
            counties = null;
			streets = null;
			villages = null;
            countyAdapter.notifyDataSetChanged();
            streetAdapter.notifyDataSetChanged();
            villageAdapter.notifyDataSetChanged();
			cityIndex = cIndex;
			countyIndex = INDEX_INVALID;
			streetIndex = INDEX_INVALID;
			villageIndex = INDEX_INVALID;
            cityAdapter.notifyDataSetChanged();
		}

        if (!TextUtils.isEmpty(cocode)) {
            FindByParentIdAndRegionTypeCBBean.RlBean s = addressDictManager.getCountyBean(cocode);
            textViewCounty.setText(s.getName());
            retrieveStreetsWith(s.getId(), s.getRegionType());
            streets = null;
            villages = null;
            streetAdapter.notifyDataSetChanged();
            villageAdapter.notifyDataSetChanged();
            countyIndex = coIndex;
			streetIndex = INDEX_INVALID;
			villageIndex = INDEX_INVALID;
            countyAdapter.notifyDataSetChanged();
        }

		if (!TextUtils.isEmpty(stcode)) {
			FindByParentIdAndRegionTypeCBBean.RlBean s = addressDictManager.getStreetBean(stcode);
			textViewStreet.setText(s.getName());
			retrieveVillageWith(s.getId(), s.getRegionType());
			villages = null;
			villageAdapter.notifyDataSetChanged();
			streetIndex = stIndex;
			villageIndex = INDEX_INVALID;
			streetAdapter.notifyDataSetChanged();
		}

		// The village level has no children to request, so it only restores the label and index.
		if (!TextUtils.isEmpty(vcode)) {
			FindByParentIdAndRegionTypeCBBean.RlBean s = addressDictManager.getVillageBean(vcode);
			textViewVillage.setText(s.getName());
			villageIndex = vIndex;
			villageAdapter.notifyDataSetChanged();
		}
		// Reports right away. Any level whose list has not arrived yet is passed as null, even if
		// its index was restored. Later list replies move the tab, and the last reply to arrive
		// decides which tab ends up shown.
		callbackInternal();
    }

	/**
	 * Shows the province list again without refetching it, scrolls to the stored pick if there is
	 * one, and refreshes tab state and the indicator; the deeper lists are kept.
	 */
	class OnProvinceTabClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			tabIndex = INDEX_TAB_PROVINCE;
			listView.setAdapter(provinceAdapter);
			if (provinceIndex != INDEX_INVALID){
                listView.setSelection(provinceIndex);
            }
			updateTabsVisibility();
			updateIndicator();
		}
	}

    /**
     * Shows the cached city list and scrolls to the stored city pick.
     */
    class OnCityTabClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			tabIndex = INDEX_TAB_CITY;
			listView.setAdapter(cityAdapter);
			if (cityIndex != INDEX_INVALID){
                listView.setSelection(cityIndex);
            }
			updateTabsVisibility();
			updateIndicator();
		}
	}

	/**
	 * Shows the cached county list and scrolls to the stored county pick.
	 */
	class onCountyTabClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			tabIndex = INDEX_TAB_COUNTY;
			listView.setAdapter(countyAdapter);
			if (countyIndex != INDEX_INVALID){
                listView.setSelection(countyIndex);
            }
			updateTabsVisibility();
			updateIndicator();
		}
	}

	/**
	 * Shows the cached street list and scrolls to the stored street pick.
	 */
	class OnStreetTabClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			tabIndex = INDEX_TAB_STREET;
			listView.setAdapter(streetAdapter);
			if (streetIndex != INDEX_INVALID){
				listView.setSelection(streetIndex);
			}
			updateTabsVisibility();
			updateIndicator();
		}
	}

	/**
	 * Shows the cached village list and scrolls to the stored village pick.
	 */
	class OnVillageTabClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			tabIndex = INDEX_TAB_VILLAGE;
			listView.setAdapter(villageAdapter);
			if (villageIndex != INDEX_INVALID){
				listView.setSelection(villageIndex);
			}
			updateTabsVisibility();
			updateIndicator();
		}
	}

	/**
	 * Forwards a tap on the close icon to the dialog close listener, if one is set; the selector
	 * itself changes no state.
	 */
	class onCloseClickListener implements View.OnClickListener{

		@Override
		public void onClick(View view) {
			if (dialogCloseListener != null) {
				dialogCloseListener.dialogclose();
			}
		}
	}

	/**
	 * Reads the provinces field on every call. getCount returns 0 while it is null; getItem
	 * indexes it directly, and the row id is just the position.
	 */
	class ProvinceAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return provinces == null ? 0 : provinces.size();
		}

		@Override
		public FindByParentIdAndRegionTypeCBBean.RlBean getItem(int position) {
			return provinces.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Reuses a recycled row when given one and keeps its views in a Holder stored as the
			// tag, so each view is looked up once per inflated row.
			ProvinceAdapter.Holder holder;
			if (view == null) {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
				holder = new ProvinceAdapter.Holder();
				holder.textView = (TextView) view.findViewById(R.id.textView);
				holder.imageViewCheckMark = (ImageView) view.findViewById(R.id.imageViewCheckMark);
				view.setTag(holder);
			} else {
				holder = (ProvinceAdapter.Holder) view.getTag();
			}

			final FindByParentIdAndRegionTypeCBBean.RlBean item = getItem(position);
			holder.textView.setText(item.getName());

			// A row counts as selected when its id is identical (==) to the id of the entry at
			// provinceIndex. The selected row shows the check mark, and its text is disabled.
			boolean selected = provinceIndex != INDEX_INVALID && provinces.get(provinceIndex).getId() == item.getId();
			holder.textView.setEnabled(!selected);
			holder.imageViewCheckMark.setVisibility(selected ? View.VISIBLE : View.GONE);

			return view;
		}

		class Holder {
			TextView textView;
			ImageView imageViewCheckMark;
		}

	}

	/**
	 * Same row logic as ProvinceAdapter over the cities field, with the selection taken from
	 * cityIndex.
	 */
	class CityAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return cities == null ? 0 : cities.size();
		}

		@Override
		public FindByParentIdAndRegionTypeCBBean.RlBean getItem(int position) {
			return cities.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			CityAdapter.Holder holder;
			if (view == null) {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
				holder = new CityAdapter.Holder();
				holder.textView = (TextView) view.findViewById(R.id.textView);
				holder.imageViewCheckMark = (ImageView) view.findViewById(R.id.imageViewCheckMark);
				view.setTag(holder);
			} else {
				holder = (CityAdapter.Holder) view.getTag();
			}

			FindByParentIdAndRegionTypeCBBean.RlBean item = getItem(position);
			holder.textView.setText(item.getName());

			// The row at cityIndex shows the check mark and has its text disabled; with
			// INDEX_INVALID, no row is marked.
			boolean selected = cityIndex != INDEX_INVALID && cities.get(cityIndex).getId() == item.getId();
			holder.textView.setEnabled(!selected);
			holder.imageViewCheckMark.setVisibility(selected ? View.VISIBLE : View.GONE);

			return view;
		}

		class Holder {
			TextView textView;
			ImageView imageViewCheckMark;
		}
	}

	/**
	 * Same row logic over the counties field, with the selection taken from countyIndex.
	 */
	class CountyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return counties == null ? 0 : counties.size();
		}

		@Override
		public FindByParentIdAndRegionTypeCBBean.RlBean getItem(int position) {
			return counties.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			CountyAdapter.Holder holder;
			if (view == null) {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
				holder = new CountyAdapter.Holder();
				holder.textView = (TextView) view.findViewById(R.id.textView);
				holder.imageViewCheckMark = (ImageView) view.findViewById(R.id.imageViewCheckMark);
				view.setTag(holder);
			} else {
				holder = (CountyAdapter.Holder) view.getTag();
			}

			FindByParentIdAndRegionTypeCBBean.RlBean item = getItem(position);
			holder.textView.setText(item.getName());

			// Marks the row whose id is identical to the one at countyIndex.
			boolean selected = countyIndex != INDEX_INVALID && counties.get(countyIndex).getId() == item.getId();
			holder.textView.setEnabled(!selected);
			holder.imageViewCheckMark.setVisibility(selected ? View.VISIBLE : View.GONE);

			return view;
		}

		class Holder {
			TextView textView;
			ImageView imageViewCheckMark;
		}
	}

	/**
	 * Same row logic over the streets field, with the selection taken from streetIndex.
	 */
	class StreetAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return streets == null ? 0 : streets.size();
		}

		@Override
		public FindByParentIdAndRegionTypeCBBean.RlBean getItem(int position) {
			return streets.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			StreetAdapter.Holder holder;
			if (view == null) {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
				holder = new StreetAdapter.Holder();
				holder.textView = (TextView) view.findViewById(R.id.textView);
				holder.imageViewCheckMark = (ImageView) view.findViewById(R.id.imageViewCheckMark);
				view.setTag(holder);
			} else {
				holder = (StreetAdapter.Holder) view.getTag();
			}

			FindByParentIdAndRegionTypeCBBean.RlBean item = getItem(position);
			holder.textView.setText(item.getName());

			// Marks the row whose id is identical to the one at streetIndex.
			boolean selected = streetIndex != INDEX_INVALID && streets.get(streetIndex).getId() == item.getId();
			holder.textView.setEnabled(!selected);
			holder.imageViewCheckMark.setVisibility(selected ? View.VISIBLE : View.GONE);

			return view;
		}

		class Holder {
			TextView textView;
			ImageView imageViewCheckMark;
		}
	}

	/**
	 * Same row logic over the villages field, with the selection taken from villageIndex.
	 */
	class VillageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return villages == null ? 0 : villages.size();
		}

		@Override
		public FindByParentIdAndRegionTypeCBBean.RlBean getItem(int position) {
			return villages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			VillageAdapter.Holder holder;
			if (view == null) {
				view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
				holder = new VillageAdapter.Holder();
				holder.textView = (TextView) view.findViewById(R.id.textView);
				holder.imageViewCheckMark = (ImageView) view.findViewById(R.id.imageViewCheckMark);
				view.setTag(holder);
			} else {
				holder = (VillageAdapter.Holder) view.getTag();
			}

			FindByParentIdAndRegionTypeCBBean.RlBean item = getItem(position);
			holder.textView.setText(item.getName());

			// Marks the row whose id is identical to the one at villageIndex. After a restore this
			// happens once the village list arrives.
			boolean selected = villageIndex != INDEX_INVALID && villages.get(villageIndex).getId() == item.getId();
			holder.textView.setEnabled(!selected);
			holder.imageViewCheckMark.setVisibility(selected ? View.VISIBLE : View.GONE);

			return view;
		}

		class Holder {
			TextView textView;
			ImageView imageViewCheckMark;
		}
	}

}
