/*
 * Lists service stations by name under alphabetical index headers. The constructor scans the list
 * once, builds the distinct index letters in order of first appearance and maps each letter to a
 * start position, and folds any initial that is not letters into "#". getSections and getCityMap
 * expose these for a side index. getView decides per row whether to show a header by comparing its
 * initial with the one before it. Tapping a name forwards the entry to the hosting
 * SelectServiceStationActivity.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltalix.energyfly.core.Utils.Utils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.activity.SelectServiceStationActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.AppsMyBaseAdapter;

import raltalix.beans.callbackbeans.smalllogistics.FindByAdcodeAndKeyWordCBBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectServerStationAdapter extends AppsMyBaseAdapter<FindByAdcodeAndKeyWordCBBean.DataBean> {
    /**
     * Maps an index letter to the list position where a run of that initial starts; a later run of
     * the same letter overwrites the earlier position.
     */
    private Map<String, Integer> alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
    /**
     * One slot per list position, filled only at the first row of each run of an initial and left
     * null elsewhere.
     */
    private String[] sections;// 存放存在的汉语拼音首字母
    /**
     * Distinct index letters in the order they first appear, with "#" added at most once.
     */
    private List<String> letters = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public SelectServerStationAdapter(List<FindByAdcodeAndKeyWordCBBean.DataBean> list, Context context) {
        super(list, context);
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        alphaIndexer = new HashMap<String, Integer>();
        sections = new String[list.size()];
        // Worked example: initials A, A, B and a non-letter give letters [A, B, #], alphaIndexer
        // {A=0, B=2, #=3} and sections [A, null, B, #]; row 1 is skipped because its initial
        // equals row 0's.
        for (int i = 0; i < list.size(); i++) {

            // 得到首字母
            String currentStr = Utils.getPinYinFirst(list.get(i).getOrgName());
            String previewStr = (i - 1) >= 0 ? Utils.getPinYinFirst(list
                    .get(i - 1).getOrgName()) : " ";

            // Only the first row of each run of equal initials is processed; row 0 is compared
            // with " " so that it always starts a run.
            if (!previewStr.equals(currentStr)) {

                String name = Utils.getPinYinFirst(list.get(i).getOrgName());
                boolean isNewLetter = true;//是否需要将新字母加入(去除重复)
                for (int j = 0; j < letters.size(); j++) {
                    if (name.equals(letters.get(j))) {//如果已经存在
                        isNewLetter = false;
                    }
                }
                if (isNewLetter) {
                    // Any initial that does not match letters only becomes "#", and "#" is added
                    // to letters just once.
                    if(!name.matches("[A-Za-z]+")){//不是字母
                        boolean isAddSymbol = true;
                        for (int j = 0; j < letters.size(); j++) {
                            if (letters.get(j).equals("#")) {//如果已经存在
                                isAddSymbol = false;
                            }
                        }
                        if (isAddSymbol){
                            letters.add("#");
                        }
                    }else {
                        letters.add(name);
                    }
                }
                if(!name.matches("[A-Za-z]+")){
                    name = "#";
                    // "#" is recorded only at row 0 or where a letter run ends, so consecutive
                    // non-letter runs with different initials keep the first run's position.
                    if (i == 0 || previewStr.matches("[A-Za-z]+")) {
                        alphaIndexer.put(name, i);
                    }
                    sections[i] = name;
                } else {
                    alphaIndexer.put(name, i);
                    sections[i] = name;
                }
            }
        }
    }
    /**
     * Creates an empty map if the field is null, so callers never receive null.
     */
    public Map<String, Integer> getCityMap() {
        if (alphaIndexer == null) {
            alphaIndexer = new HashMap<String, Integer>();
        }
        return alphaIndexer;
    }

    /**
     * Returns a new array copied from letters, so callers can change it without touching the
     * adapter's list.
     */
    public String[] getSections() {
        return letters.toArray(new String[letters.size()]);
    }


    /**
     * Unlike getSections, this hands out the live list itself.
     */
    public List<String> getLetters() {
        return letters;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.service_list_item, null);
            holder = new ViewHolder();
            holder.alpha = (TextView) convertView.findViewById(R.id.item_city_alpha);
            holder.name = (TextView) convertView.findViewById(R.id.item_city_name);
            holder.v_line = convertView.findViewById(R.id.select_service_station_v_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(listObject.get(position).getOrgName());
        // The current initial is folded to "#" below, but the previous initial is left as it is,
        // so the two are compared in different forms.
        String currentStr = Utils.getPinYinFirst(listObject.get(position).getOrgName());
        String previewStr = (position - 1) >= 0 ? Utils.getPinYinFirst(listObject
                .get(position - 1).getOrgName()) : " ";
        if(!currentStr.matches("[A-Za-z]+")){
            currentStr = "#";
        }
        if (!CommonUtils.isEmptyOrNullString(currentStr) && CommonUtils.isEmptyOrNullString(previewStr)) {
            holder.alpha.setVisibility(View.VISIBLE);
            holder.alpha.setText(currentStr);
            holder.v_line.setVisibility(View.GONE);
        } else if(!previewStr.equals(currentStr) && previewStr.matches("[A-Za-z]+")){
            holder.alpha.setVisibility(View.VISIBLE);
            holder.alpha.setText(currentStr);
            holder.v_line.setVisibility(View.GONE);
        } else {
            holder.alpha.setVisibility(View.GONE);
            holder.v_line.setVisibility(View.VISIBLE);
        }
        // The cast requires the adapter's Context to be a SelectServiceStationActivity; any other
        // Context throws ClassCastException on click.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                     ((SelectServiceStationActivity)context).setItemClick(listObject.get(position));
            }
        });
        return convertView;
    }

    private class ViewHolder {
        TextView alpha;
        TextView name;
        View v_line;
    }
}
