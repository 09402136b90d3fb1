/*
 * Static helpers shared across the bus app. They turn route, arrival and distance data into
 * display text, some of it with coloured spans. They read bus line names of the form
 * "name(start--end)" and look up cities by the first four characters of an ad-code. They convert
 * between the map SDK's LatLng, the search SDK's LatLonPoint and the app's point model, and they
 * query the device for network, IP, cell, task, package and keyboard state. The class has no
 * fields: every method is static and uses only its arguments, Android system services or the App
 * singleton. Most methods treat blank input with isEmptyOrNullString, and the route text builders
 * reuse Seconds2Hours and convertDouble for their time and distance parts.
 */
package com.cyranex.cct.raltalix.com.cctsld.Utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.common.Constant;
import com.cyranex.cct.raltalix.com.cctsld.base.data.SharedPreferencesUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.data.ZXBusPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.deBug.ZXBusLog;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusRoutePlanModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusRoutePlanStepModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusStationModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.PointInfoModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusCityModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusFileTraversalModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusLineModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRoadModel;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @ Description : 工具类
 */
public class ZXBusUtil {

    /**
     * 计算字符串长度，一个汉字或全角字符等于两个字母
     * @param string 文字或账号
     * @return 长度
     */
    public static int getWordCount(String string){
        // Counts the string's GB18030 bytes and halves them, rounding up, so a two-byte character
        // such as a CJK ideograph counts as one unit and so do two ASCII letters. Example: "ab中"
        // is 1+1+2 = 4 bytes, giving 2, and "a中" is 3 bytes, giving 2. If the charset is
        // unsupported, the exception is printed and 0 is returned.
        int small = 0 ;
        try {
            small = string.getBytes("GB18030").length ;
            if( small%2 == 0 ){
                // 偶数
                small /= 2 ;
            }else{
                // 奇数
                small /= 2 ;
                // Integer division dropped the odd byte, so adding one makes the result the
                // ceiling of bytes / 2.
                small++ ;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace() ;
        }

        return small ;
    }

    /**
     * 判断字符串是否有数字
     */
    public static Boolean isStringHasNumber( String string ) {
        // A null string gives false. Character.isDigit accepts any Unicode decimal digit, such as
        // full-width digits, not only ASCII 0-9.
        Boolean isNumberHave = false ;
        if( string != null ){
            for ( int i=0 ; i<string.length() ; i++ ) {
                if( Character.isDigit(string.charAt(i))) {
                    isNumberHave = true ;
                    break ;
                }
            }
        }

        return isNumberHave ;
    }

    /**
     * 获取字符串中的第一段数字
     * @param str
     * @return
     */
    public static String getNumberStrFromString(String str){
        StringBuilder builder = new StringBuilder() ;
        // Null or whitespace-only input returns "" rather than "0".
        if ( isEmptyOrNullString(str) ){
            return new String("") ;
        }else {
            // Leading non-digits are skipped until the first digit. The loop then collects that
            // run of digits and stops at the first non-digit after it, so "ab12c3" gives "12" and
            // "x7" gives "7" when the loop simply ends.
            for ( int i=0 ; i<str.length() ; i++ ){
                if( Character.isDigit(str.charAt(i))) {
                    builder.append(str.charAt(i)) ;
                    if( (i+1) < str.length() && !Character.isDigit(str.charAt(i+1)) ){
                        // 截取字符串前缀数字后面有非数字字符，则过滤非数字字符，退出
                        break ;
                    }
                }
            }

            // 当字符串截取后为空，则添加0
            if( isEmptyOrNullString(builder.toString()) ){
                // A string with no digits at all, such as "abc", yields "0".
                builder.append("0") ;
            }
        }


        return builder.toString();
    }

    /**
     * 获取城市名称
     * @return
     */

    public static String getCityName(String city) {
        String cityStr = null ;
        // Only the first two characters are compared, so "贵阳市" maps to "贵阳". Any other prefix, or
        // input shorter than two characters, returns null.
        if ( !isEmptyOrNullString(city) && city.length() >= 2 ){
            String prefix = city.substring(0, 2) ;
            if ( prefix.equals("凯里") ){
                cityStr = "凯里市" ;
            }else if ( prefix.equals("贵阳") ){
                cityStr = "贵阳" ;
            }
        }

        return cityStr;
    }


    /**
     * 根据城市编码获取城市名称
     * @param cityCode
     * @return
     */
    public static String getCityNameFromCityCode(String cityCode){
        // Any code other than the string "0855" is returned unchanged, including null and blank
        // input.
        String cityName = cityCode ;
        if ( !isEmptyOrNullString(cityCode) ){
            if ( cityCode.equals("0855") ){
                cityName = "凯里市" ;
            }
        }

        return cityName ;
    }
    /**
     * 转化城市名称
     * @return
     */

    public static String converCityName(String cityName) {
        // Only this exact full name is replaced; any other value, including null, is returned as
        // given.
        if ( !isEmptyOrNullString(cityName) && cityName.equals("黔东南苗族侗族自治州") ){
            cityName = "凯里市" ;
        }

        return cityName;
    }

    /**
     * 根据秒数转换时间
     * @param time 秒数
     * @return
     */
    public static String Seconds2Hours( long time ){
        StringBuilder str = new StringBuilder() ;
        // Zero or negative seconds give an empty string.
        if ( time > 0 ) {
            double seconds = time;
            // Converts seconds to hours and rounds to two decimals with rounding mode 4
            // (BigDecimal.ROUND_HALF_UP), so the minute figure moves in steps of 0.01 h, which is
            // 36 s.
            seconds /= 3600;
            BigDecimal bigDecimal = new BigDecimal(seconds);
            seconds = bigDecimal.setScale(2, 4).doubleValue();

            // 计算小时
            double result = seconds * 10 / 10;
            // Multiplying by 10 and dividing by 10 leaves the hours unchanged, so the cast keeps
            // only the whole hours.
            int hour = (int) result;

            // 计算分钟
            result = (seconds * 100) % 100;
            // The hundredths of an hour become minutes, truncated. Example: 5400 s is 1.50 h, so
            // hour is 1, 150 % 100 = 50, and 50/100*60 = 30, giving "约1小时30分". 100 s rounds to
            // 0.03 h, and 3/100*60 = 1.8, giving "约1分".
            result = result / 100 * 60;
            int minute = (int) result;

            str.append("约");
            // Hours are left out when zero, but minutes always appear. For example, 20 s rounds to
            // 0.01 h, which is 0.6 min, and prints "约0分".
            if( hour > 0 ) {
                str.append(hour + "小时");
            }

            str.append(minute + "分");
        }
        return str.toString() ;
    }

    /**
     * 获取线路标题名称
     * @return
     */
    public static StringBuilder getLineTitle(List<BusStep> busPath){
        StringBuilder title;
        title = new StringBuilder() ;
        //获取公交车路线名称
        for (BusStep busStep : busPath) {
            // Walking steps carry no bus line and are skipped.
            if (busStep.getBusLine() != null) {
                String busLineName = busStep.getBusLine().getBusLineName();
                // Keeps the text before the first "(", so "1路(A--B)" becomes "1路". Each bus line
                // name is expected to contain "("; without it indexOf returns -1 and substring
                // throws.
                title.append(busLineName.substring(0, busLineName.indexOf("(")));
                title.append("→");
            }
        }
        // Removes the trailing arrow. This expects at least one step with a bus line, since on an
        // empty builder deleteCharAt(-1) throws.
        title.deleteCharAt(title.length() - 1);

        return title ;
    }

    /**
     * 获取经过的道站数量
     * @param busPath
     * @return
     */
    public static int getLineStationNum( List<BusStep> busPath ){
        int stationNum = 0 ;
        // A null or empty path gives 0. Null steps and walking steps add nothing.
        if ( busPath != null && !busPath.isEmpty() ){
            for (BusStep busStep : busPath) {
                if ( busStep != null ){
                    RouteBusLineItem busLogicPlanItem = busStep.getBusLine();
                    if ( busLogicPlanItem != null ){
                        // Each bus segment adds its passed-station count plus one. Segments with 3
                        // and 5 passed stations give 4 + 6 = 10.
                        stationNum = stationNum + busLogicPlanItem.getPassStationNum() + 1 ;
                    }
                }
            }
        }


        return stationNum ;
    }
    /**
     * 把{@link BusPath}转换成换成线路的时间，路程和各种时间的一个整合后的字符串
     *
     * @return
     */
    public static String getLineTimeAndLenght(BusPath busPath) {

        // Joins three parts with "|": the duration text from Seconds2Hours, the route distance in
        // kilometres and the walking distance in metres.
        SpannableStringBuilder builder = new SpannableStringBuilder() ;

        long dur = busPath.getDuration();
        String duration = Seconds2Hours( dur ) ;
        builder.append(duration);

        builder.append("|") ;

        float dis = busPath.getDistance();
        // The distance is metres divided by 1000.0 with no rounding, so 2500 m prints as "2.5" and
        // 1234 m as "1.234".
        String distance = "" + dis / 1000.0;
        SpannableString distanceSpannable = ZXTextUtils.setKeywordsStyle(
                distance, Color.RED );
        builder.append(distanceSpannable.toString() + "千米") ;

        builder.append("|") ;

        float walk = busPath.getWalkDistance();
        String walkDistance = "[步行]" ;
        // The float walking distance becomes text by plain concatenation, so 300 m appears as
        // "300.0".
        SpannableString SpannableStation = ZXTextUtils.setKeywordsStyle(walk + "", Color.RED) ;
        walkDistance = walkDistance + SpannableStation + "米" ;
        builder.append(walkDistance);

        return builder.toString();
    }

    /**
     * 获取路线一句话信息
     * @param busRoutePlanModels
     * @return
     */
    public static SpannableStringBuilder getRouteLineStationInfo( BusRoutePlanModel busRoutePlanModels ){
        // Builds a sentence of the form 从<station>上车 followed by a real-time status, as a styled
        // builder the caller can show directly.
        String stationStr = "从" ;
        SpannableStringBuilder builder = new SpannableStringBuilder() ;
        builder.append(stationStr) ;
        List<BusRoutePlanStepModel> busRoutePlanStepModels = busRoutePlanModels.getRoutePlanStepModels() ;
        stationStr = "" ;
        // 获取当前公交站的名称
        for ( int i=0 ; i<busRoutePlanStepModels.size() ; i++) {
            // Takes the first passed-station name of the first type-0 step that has one. Once
            // stationStr is non-blank, later steps cannot replace it. If no step qualifies, the
            // name is empty and the spans below cover zero characters.
            if( busRoutePlanStepModels.get(i).getType() == 0 ){
                if ( isEmptyOrNullString(stationStr) && busRoutePlanStepModels.get(i).getPassStationModels() != null
                        && busRoutePlanStepModels.get(i).getPassStationModels().size() > 0 ) {
                    stationStr = busRoutePlanStepModels.get(i).getPassStationModels().get(0).getStationName() ;
                }
            }
        }

        SpannableString ss = new SpannableString(stationStr);
        // The station name gets a fixed foreground colour and is drawn 1.02 times the surrounding
        // text size.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#504f4f")), 0,
                stationStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置字符串大小
        ss.setSpan(new RelativeSizeSpan((float) 1.02), 0, stationStr
                .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(ss) ;

        builder.append("上车") ;
        // stationNum acts as a status. 0 appends a red "即将进站", a negative value appends a
        // no-real-time notice, and a positive value is the number of stops away, followed by the
        // time.
        if( busRoutePlanModels.getStationNum() == 0 ){
            ss = new SpannableString("即将进站");   ;
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED) ;
            ss.setSpan(colorSpan, 0 , "即将进站".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) ;
            builder.append(ss) ;
            return builder ;
        }else if ( busRoutePlanModels.getStationNum() < 0 ){
            builder.append(" 暂无实时信息") ;
            return builder ;
        }else {

            String distance = " 距本站" ;
            builder.append(distance) ;

            // 需要改变颜色的字符串
            String keyStr = "" + busRoutePlanModels.getStationNum() ;
            // 给关键字设置不同的色值
            ss = new SpannableString(keyStr);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED) ;
            ss.setSpan(colorSpan, 0 , keyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) ;
            builder.append(ss) ;
            builder.append("站 | 约") ;

            int time = busRoutePlanModels.getStationTime() ;
            int min = time ;
            int second = 0 ;

            // getIsSeconds() == 1 means stationTime is in seconds, which are split into minutes
            // and seconds, so 150 gives 2分30秒. Otherwise stationTime is already minutes and second
            // stays 0.
            if( busRoutePlanModels.getIsSeconds() == 1 ){
                min = time / 60 ;
                second = (time%60) ;
            }

            // Zero parts are skipped, so when both minutes and seconds are zero the text ends with
            // "约".
            if( min > 0 ){
                ss = new SpannableString(min + "");   ;
                colorSpan = new ForegroundColorSpan(Color.RED) ;
                ss.setSpan(colorSpan, 0 , (min + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) ;
                builder.append(ss) ;
                builder.append("分") ;
            }

            if( second > 0 ){
                ss = new SpannableString(second + "");   ;
                colorSpan = new ForegroundColorSpan(Color.RED) ;
                ss.setSpan(colorSpan, 0 , (second + "").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) ;
                builder.append(ss) ;
                builder.append("秒") ;
            }
        }

        return builder ;
    }

    /**
     * 获取路线其他信息
     * @param busRoutePlanItem
     * @return
     */
    public static String getOtherInfo( BusRoutePlanModel busRoutePlanItem ){
        // Joins total time, in-vehicle distance, walking distance and fare, mostly separated by "
        // | ".
        SpannableStringBuilder builder = new SpannableStringBuilder() ;

        // 获取预计总时间
        int timeInSeconds = busRoutePlanItem.getTotalTime() ;
        // The total time is taken as seconds, so 3600 gives "约1小时0分".
        builder.append(Seconds2Hours(timeInSeconds)) ;
        builder.append(" | ") ;

        // 行驶中距离
        double busDistance = busRoutePlanItem.getBusDistance() ;
        String busDisStr = convertDouble(busDistance) ;

        // convertDouble returns "" for a distance of 0 or less, and then the bus distance and its
        // separator are left out.
        if( !isEmptyOrNullString(busDisStr) ){
            builder.append(busDisStr) ;
            builder.append(" | ") ;
        }

        // 步行距离
        builder.append("步行 " + ZXTextUtils.setKeywordsStyle(busRoutePlanItem.getWalkDistannce() + "", Color.RED) + "米 ") ;

        // 全程票价
        builder.append("全程票价: " + busRoutePlanItem.getCost() + "元") ;

        return builder.toString() ;
    }
    /**
     * 获取当前格式时间字符串
     * @param date
     * @return
     */
    public static String getFormatTime(Date date) {
        String time = "";
        if(date != null) {
            // A null date gives "". The pattern is 24-hour with seconds, in the default locale and
            // time zone, and each call logs the result.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            time = format.format(date);
            Log.d("时间", time);
        }

        return time;
    }

    /**
     * 获取当前格式日期字符串
     * @param time
     * @return
     */
    public static String getFormateTimeString(String time){
        // Blank input returns "". Otherwise the string is read as epoch milliseconds and must
        // parse as a long, or NumberFormatException propagates.
        if ( isEmptyOrNullString(time) ){
            return "" ;
        }

        return getFormateLongTimeString(Long.parseLong(time)) ;
    }

    /**
     * 获取格式日期
     * @param time
     * @return
     */
    public static String getFormateLongTimeString( long time ){
        // Formats epoch milliseconds as year-month-day in the device's default time zone.
        Date date = new Date(time);
        String result;

        if ( date != null ){
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            result = format.format(date);
        }else {
            result = "" ;
        }
        return result ;
    }


    /**
     * Reads the string as epoch milliseconds. Blank means expired, and only a moment strictly
     * later than now counts as not expired, so a value equal to the current time returns true.
     * Non-numeric text throws NumberFormatException.
     */
    public static  boolean isOverTime(String time){
        if(isEmptyOrNullString(time)){
            return true ;
        }else {
            if ( Long.parseLong(time) > System.currentTimeMillis() ){
                return false ;
            }
        }

        return true ;
    }

    /**
     * {@link LatLonPoint}转化为{@link LatLng}
     * @param latLonPoint
     * @return
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        // Null input gives null; convertToLatLonPoint below follows the same null-in, null-out
        // rule.
        if (latLonPoint != null){
            return new LatLng(latLonPoint.getLatitude(),
                    latLonPoint.getLongitude());
        }

        return null ;
    }

    /**
     * 把{@link LatLng}转换成{@link LatLonPoint}
     * @param latLng
     * @return
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        if ( latLng != null ){
            return new LatLonPoint(latLng.latitude, latLng.longitude);
        }

        return null ;
    }
    /**
     * 首班车时间
     *
     * @param startime
     * @return
     */
    public static String getFirstBusTime(String startime) {
        // Null gives "", and any other value, even a blank one, is prefixed with "首".
        // getLastBusTime does the same with "末".
        if (startime != null)
            return "首" + startime;
        else
            return "";
    }

    public static String getLastBusTime(String endime) {
        if (endime != null)
            return "末" + endime;
        else
            return "";

    }

    /**
     * 首末班,头班车（首班车）：公交能够运行的最早时间，末班车（末班车）：公交能够运行的最晚时间
     *
     * @param starttime
     * @param endTime
     * @return
     */
    public static String getStartAndEndTime(String starttime, String endTime) {
        // Both values are concatenated as given, so a null argument shows as the text "null".
        return "首末班车：" + starttime + "-" + endTime;
    }

    /**
     * @param price 默认票价
     * @return
     */
    public static String getPrice(float price) {
        // Prices below 0.01, including zero and negatives, are treated as 1, and the upper bound
        // is always double the lower. So 1.5 gives "票价: 1.5~3.0元" and 0 gives "票价: 1.0~2.0元".
        float minPrice = price < 0.01 ? 1 : price;
        float maxPrice = 2 * minPrice;
        return "票价: " + minPrice + "~" + maxPrice + "元";

    }
    public static String getPrice( float price , String prices ){
        // A blank prices string falls back to the computed range; otherwise the string is shown
        // verbatim after the label.
        if ( isEmptyOrNullString(prices) ){
            return getPrice(price) ;
        }else {
            return "票价: " + prices ;
        }
    }

    public static String getDirectionStr(String direction) {
        // "A" gives "开往A方向"; blank or null gives "".
        return !isEmptyOrNullString(direction) ? ("开往" + direction + "方向") : "" ;

    }

    /**
     * @param type  车型
     * @param price 默认票价
     * @return
     */
    public static String getPrice(int type, float price) {


        // Uses the same 0.01 floor as getPrice(float). Three vehicle types map to fixed fares.
        // Every other type shows a normal fare and a doubled one, so type 1 with price 2 gives
        // "普通车：2.0元 高级车：4.0元".
        float minPrice = price < 0.01 ? 1 : price;
        float maxPrice = 2 * minPrice;
        if (type == 7) {
            return "票价: 2元";
        } else if (type == 5) {
            return "票价: 4元";
        } else if (type == 20) {
            return "票价: 3元";
        } else {
            return "普通车：" + minPrice + "元 " + "高级车：" + maxPrice + "元";
        }

    }

    public static boolean isEmptyOrNullString(String text) {
        // The shared blank test in this class. Null, "" and strings made only of characters up to
        // U+0020, which String.trim removes, all count as empty. A full-width space is not trimmed
        // and counts as text.
        if (text == null || text.trim().length() == 0) {
            return true;
        }

        return false;
    }

    /**
     * 验证eMail格式
     *
     * @param eMail
     * @return
     */
    public static boolean IsEmailFormatCorrect(String eMail){
        String format = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern p = Pattern.compile(format);
        Matcher m = p.matcher(eMail.trim());
        return m.matches();
    }


    public static String getBusLineName(String busLineNameDirection) {
        String busLineName = "";
        // Requires "(" after at least one character. "1路(A--B)" gives "1路"; "(A)" or a name
        // without "(" gives "".
        if (!isEmptyOrNullString(busLineNameDirection) && busLineNameDirection.indexOf("(") > 0) {
            busLineName = busLineNameDirection.substring(0, busLineNameDirection.indexOf("("));
        }

        return busLineName;
    }

    public static String[] getStartAndEndStation(String busLineNameDirection) {

        String[] startAndEndStation = null;
        if (!isEmptyOrNullString(busLineNameDirection)) {
            // Takes the text between the first "(" and the first ")" and splits it on "--", so
            // "1路(A--B)" gives {"A", "B"}. The input must contain "(" before ")" or substring
            // throws. Blank input returns null, not an empty array.
            String busLineDirection = busLineNameDirection.substring(busLineNameDirection.indexOf("(") + 1, busLineNameDirection.indexOf(")"));
            startAndEndStation = busLineDirection.split("--");
        }

        return startAndEndStation;
    }

    public static String getBusLineDirection(String busLineNameDirection) {
        String busLineNameDirName = "";

        if (!isEmptyOrNullString(busLineNameDirection)) {
            // Same extraction as getStartAndEndStation. With a "--" separator the result names the
            // end station, so "1路(A--B)" gives "(B方向)". Without one, the raw inner text is
            // returned without parentheses, so "1路(X)" gives "X".
            busLineNameDirName = busLineNameDirection.substring(busLineNameDirection.indexOf("(") + 1, busLineNameDirection.indexOf(")"));
            String[] startAndEndStation = busLineNameDirName.split("--");
            if (startAndEndStation.length > 1) {
                busLineNameDirName = "(" + startAndEndStation[1] + "方向)";
            }
        }


        return busLineNameDirName;
    }

    public static boolean hasSameBusLineInfo(String busLineName, BusLineItem item, List<ZXBusLineModel> busLineModels) {

        // Stops at the first model whose line name equals busLineName, case-sensitively, and
        // attaches item to that model as a side effect. Each model's name must be non-null. A null
        // list returns false.
        Boolean isHasSame = false;
        if (busLineModels != null) {
            for (ZXBusLineModel lineModel : busLineModels) {
                String busLineNameStr = lineModel.getBusLineName();
                if (busLineNameStr.equals(busLineName)) {
                    lineModel.setReLineItem(item);
                    isHasSame = true;
                    break;
                }
            }
        }
        return isHasSame;
    }

    public static boolean hasSameBusRoadModel(String roadName, List<ZXBusRoadModel> roadModels) {
        // Returns true on the first exact road-name match. A blank name or a null list gives
        // false, and each model's road name must be non-null.
        if (!isEmptyOrNullString(roadName) && roadModels != null) {
            for (ZXBusRoadModel model : roadModels) {
                if (model.getRoadName().equals(roadName)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 更新时间是否超时
     *
     * @param updateTime 更新时间
     * @param currentime 当前系统时间
     * @param second     秒数字
     * @return
     */
    public static boolean isUpdateTimeout(final String updateTime,
                                          final String currentime, final int second) {
        // A blank value for either time counts as timed out.
        if (isEmptyOrNullString(updateTime)
                || isEmptyOrNullString(currentime)) {
            return true;
        }

        boolean isUpdateTimeout = true;

        /********* 数据超过10小时没有更新需要重新加载 *************/
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        // The device time is formatted and parsed back, which drops milliseconds, so all three
        // times compare at one-second resolution. Both input strings must use the yyyy-MM-dd
        // HH:mm:ss pattern.
        String presentTime = df.format(new Date(System.currentTimeMillis()));

        try {

            // 拿出的时间字符串转Date类型----->long

			Date nowTime = df.parse(currentime);


            Date rtuTime = df.parse(updateTime);        //公交车更新时间

            // The update time minus the supplied current time, in whole seconds, is compared
            // against second.
            long time = rtuTime.getTime() - nowTime.getTime();
            long times = time / 1000;
            if (times > second) {
                isUpdateTimeout = true;
            } else {
                isUpdateTimeout = false;
            }
            Date localTime = df.parse(presentTime);

            // The final result comes from this age check, which replaces the value above whenever
            // parsing gets this far. An update no more than 36000 s before the device clock counts
            // as fresh: an update at 10:00:00 read at 19:00:00 the same day is 32400 s old and not
            // timed out. An update time in the future gives a negative age and also counts as
            // fresh.
            long goaldays = localTime.getTime() - rtuTime.getTime();

            long ct = ((goaldays / 1000L));

            if (ct <= 10 * 60 * 60) {

                isUpdateTimeout = false;
            } else {

                isUpdateTimeout = true;
            }
            Log.d("当前时间", currentime);
            Log.d("公交车更新时间", updateTime);
            Log.d("更新时间差", "" + ct);
        } catch (ParseException e) {

            // A parse failure leaves the initial true, because isUpdateTimeout is first reassigned
            // only after both input strings parse.
            e.printStackTrace();
        }

        return isUpdateTimeout;
    }

    public static boolean isGPSValid(LatLng latLng) {
        // A coordinate of exactly 0 on either axis counts as invalid, not only the point (0, 0).
        if (latLng == null || latLng.latitude == 0 || latLng.longitude == 0) {
            return false;
        }

        return true;
    }

    public static List<PointInfoModel> LatLngConvertToPointInfo(List<LatLng> trackPoints) {
        // The list index becomes each model's id, so ids run from 0 to n-1 in input order. Null or
        // empty input gives an empty list, never null.
        List<PointInfoModel> pointInfoModels = new ArrayList<>();
        if (trackPoints != null && trackPoints.size() > 0) {
            for (int i = 0; i < trackPoints.size(); i++) {
                PointInfoModel pointInfoModel = new PointInfoModel();
                pointInfoModel.setId(i);
                pointInfoModel.setLatitude(trackPoints.get(i).latitude);
                pointInfoModel.setLongitude(trackPoints.get(i).longitude);
                pointInfoModels.add(pointInfoModel);
            }
        }

        return pointInfoModels;
    }

    public static List<LatLng> LatLonPointToLatLng(List<LatLonPoint> latLonPoints) {
        // Null or empty input gives an empty list; the elements themselves must be non-null.
        List<LatLng> trackPoints = new ArrayList<>();
        if (latLonPoints != null && latLonPoints.size() > 0) {
            for (LatLonPoint latLonPoint : latLonPoints) {
                trackPoints.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
            }
        }

        return trackPoints;
    }

    public static List<LatLng> pointInfoConvertToLatLng(List<PointInfoModel> pointInfoModels) {
        List<LatLng> trackPoints = new ArrayList<>();
        if (pointInfoModels != null && pointInfoModels.size() > 0) {
            for (PointInfoModel pointInfoModel : pointInfoModels) {
                trackPoints.add(new LatLng(pointInfoModel.getLatitude(), pointInfoModel.getLongitude()));
            }
        }

        return trackPoints;
    }


    public static List<BusStationModel> mappingStationToRoad(List<BusStationModel> stationModels, List<PointInfoModel> pointInfoModels) {
        // Updates stationModels in place and returns the same list. The first and last track
        // points are never examined, so a station tagged only on an end point keeps its old
        // coordinates. For each tagged point, every station whose uuid string equals the tag gets
        // x0 as latitude and y0 as longitude. formatDouble passes these through unchanged. If
        // several points carry the same tag, the later point wins.
        if ((stationModels != null) && (pointInfoModels != null)) {
            for (int i = 1; i < pointInfoModels.size() - 1; i++) {
                PointInfoModel pointModel = pointInfoModels.get(i);
                if (!isEmptyOrNullString(pointModel.getStationid())) {
                    double x = pointModel.getX0();
                    double y = pointModel.getY0();
                    for (int m = 0; m < stationModels.size(); m++) {
                        BusStationModel station = stationModels.get(m);
                        if (station.getUuid().toString().equals(pointModel.getStationid())) {
                            station.setLatitude(formatDouble(x, 6));
                            station.setLongitude(formatDouble(y, 6));
                        }
                    }
                }
            }

        }

        return stationModels;
    }

    /**
     * 获取当前位置所占的范围
     *
     * @param v
     * @return
     */
    public static Rect getViewAbsoluteLocation(View v) {
        // A null view gives an empty Rect with all edges at 0.
        if (v == null) {
            return new Rect();
        }

        int[] location = new int[2];
        // The position is in screen coordinates and the size uses the measured width and height,
        // so a view not yet measured gives a zero-size rect at its position.
        v.getLocationOnScreen(location);
        int width = v.getMeasuredWidth();
        int height = v.getMeasuredHeight();
        Rect rectf = new Rect();
        rectf.left = location[0];
        rectf.top = location[1];
        rectf.right = location[0] + width;
        rectf.bottom = location[1] + height;

        return rectf;
    }

    /**
     * 校正pop的x,y轴
     *
     * @param parent
     * @return
     */
    public static int[] calcPopupXY(View parent) {
        // x is fixed at 10 and y is 40 below the parent's top on screen. Both offsets are raw
        // pixels, not dp.
        Rect rect = getViewAbsoluteLocation(parent);
        return new int[]{10, rect.top + 40};

    }

    /**
     * 获取手机的分辨率
     *
     * @param context
     * @return
     */
    public static DisplayMetrics getdm(Context context) {

        // The context must be an Activity; any other context fails the cast with a
        // ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        return dm;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. At density
        // 2.75, 10 dp gives 27.5 + 0.5 = 28 px.
        final float scale = context.getApplicationContext().getResources()
                .getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getApplicationContext().getResources()
                .getDisplayMetrics().density;
        // The inverse, rounded the same way: 28 px at density 2.75 is 10.18 + 0.5, which truncates
        // to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * px转sp, 用于字体适配
     */

    public static int px2sp(Context context, float pxValue) {
        // Uses scaledDensity, which includes the user's font-size setting, so results differ from
        // px2dip when that setting changes. At scaledDensity 3, 45 px gives 15 sp.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int)(pxValue / fontScale +0.5f);
    }

    /**
     * sp转px, 用于字体适配
     */

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // At scaledDensity 3, 15 sp gives 45 + 0.5, which truncates to 45 px.
        return (int)(spValue * fontScale +0.5f);
    }






    /**
     * 生成游客ID
     *
     * @return
     */
    public static String getGuestId() {
        // The id is "guest", a random UUID and a random double in [0, 1000) printed with all its
        // decimals, so its length varies between calls.
        return "guest" + UUID.randomUUID().toString() + String.valueOf(Math.random() * 1000);
    }

    /**
     * 网络是否连接可用
     * @param context
     * @return
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context gives false. Otherwise the result says whether an active network exists
        // and reports isAvailable, which is a different flag from isConnected.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public static boolean isEmail(String string) {
        String regEx1 = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p;
        Matcher m;
        p = Pattern.compile(regEx1);
        m = p.matcher(string);
        if (m.matches())
            return true;
        else
            return false;
    }

    /**
     * 将double类型的距离转成String字符串
     *
     * @param v
     * @return
     */
    public static String convertDouble(double v) {

        String str = "";

        // The number format follows the default locale for its decimal separator and grouping. It
        // keeps at most one fraction digit, using NumberFormat's default HALF_EVEN rounding.
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(1);
        double km = v / 1000;
        str = numberFormat.format(km);
        // v is in metres. 2345 gives "2.3千米", 500 gives "500.0米" (the raw double, not kilometres),
        // and 0 or a negative value gives "".
        if (km >= 1) {
            str += "千米";
        } else if (v > 0) {
            str = v + "米";
        } else {
            str = "";
        }

        return str;
    }


    /**
     * 判断LatLng对象的是否相等
     *
     * @param oldPoint
     * @param newPoint
     * @return
     */
    public static boolean LatLngEquals(LatLng oldPoint, LatLng newPoint) {
        // Compares both axes with exact double equality. If either point is null the result is
        // false, even when both are null.
        if (oldPoint != null && newPoint != null) {
            if (oldPoint.latitude == newPoint.latitude && oldPoint.longitude == newPoint.longitude) {
                return true;
            }
        }

        return false;
    }


    /**
     * 计算方向系数
     *
     * @param stations 线路站点信息
     * @return 0：起点经度不大于终点经度，1：起点经度大于终点经度；站点为空时返回传入的direction
     */
    public static int getLogicDirection(List<BusStationModel> stations, int direction) {
        // A null or empty list returns the passed-in direction unchanged. Otherwise direction is
        // reset to 0 and becomes 1 only when the first station's longitude is greater than the
        // last one's. A null first or last station leaves it at 0.
        if ( stations != null && stations.size() > 0 ){
            direction = 0 ;
            BusStationModel start = stations.get(0);
            BusStationModel end = stations.get(stations.size() - 1);
            if (start != null && end != null && start.getLongitude() > end.getLongitude()) {
                direction = 1;
            }
        }


        return direction;
    }

    /**
     * 判断GPS是否已打开
     *
     * @param context
     * @return
     */
    public static boolean isGPSOpen(Context context) {
        // Reports only the GPS provider; network-based location does not count. The context must
        // be non-null.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 获取软件的版本号
     *
     * @return
     */
    public static String getVersionCode() {
        // Returns versionCode as text, or "" if the package lookup fails. It reads the package
        // through the App singleton rather than a context argument.
        String versionCode = "";
        App application = App.getInstance();
        PackageManager manager = application.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null) {
            versionCode = info.versionCode + "";
        }
        return versionCode;
    }

    /**
     * 判断sd卡是否存在
     *
     * @return
     */
    public static boolean sdkisexist() {
        // Only MEDIA_MOUNTED counts; a read-only mount is treated as absent.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 判断文件是否存在 存在就返回,不存在就创建
     *
     * @param filepath
     * @return
     */
    public static File newFile(String filepath) {
        // Returns null when external storage is not mounted. mkdirs creates every missing
        // directory along filepath, including its last segment, so a new path ends up as a
        // directory. An existing path is returned as it is.
        File file = null;
        if (sdkisexist()) {
            file = new File(filepath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return file;
    }

    /**
     * 取得系统当前的时间(精确到毫妙)
     *
     * @return long
     */
    public static long getTime() {
        return System.currentTimeMillis();
    }

    public static String getDateStr(long timezm) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timezm);
        // %1$tT prints the calendar's time as 24-hour HH:mm:ss, in the default time zone, for
        // example 13:05:09.
        return new Formatter(Locale.CHINA).format("%1$tT", c).toString(); //HH:mm:ss
    }

    /**
     * 检验手机号码
     *
     * @param pMobileNo 待判断的手机号码字符串
     * @return true=合法手机号码 false=不合法手机号码
     */
    public static boolean isMobileNO(String pMobileNo) {
        if (TextUtils.isEmpty(pMobileNo)){
            return false;
        }
        // The whole string must match: 11 digits, starting with 1, then one of 3, 4, 5, 7 or 8,
        // then nine more digits. "13800000000" passes and "12800000000" does not. Null or empty
        // input returns false before matching.
        Pattern pattern = Pattern.compile("[1][34578]\\d{9}");
        Matcher match = pattern.matcher(pMobileNo);
        return match.matches();
    }

    /**
     * 获取用户的DBName
     *
     * @param db
     * @return
     */
    public static String getDbName(String db, ZXBusPreferences pref) {
        // 用户相关的常量
        String name = "";
        // The first username is used unless it is exactly "", in which case the second one is
        // used, so a whitespace-only first username is still chosen. The chosen name is prefixed
        // to db: name "u1" and db "a.db" give "u1a.db".
        String rName = pref.getRUsername();
        String tName = pref.getTUsername();
        if ("".equals(rName)) {
            name = tName;
        } else {

            name = rName;
        }


        db = name + db;

        return db;
    }

    /**
     * 获取用户的DBPath
     *
     * @param db
     * @return
     */
    public static String getUserDBPath(String db, Context context) {

        // The directory is <filesDir>/<db>/ and the returned path always ends with "/". A missing
        // directory is created and nothing else is done.
        String path = context.getFilesDir().getPath() + "/" + db + "/";
        File file = new File(context.getFilesDir().getPath());
        file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        } else {
            // 版本号不大于19时，每个应用版本只清理一次数据库目录
            if (Integer.parseInt(getVersionCode()) <= 19) {
                // A blank db skips the check. getVersionCode must return a number for parseInt
                // above. The flag key is db plus the current versionName. When the stored value
                // differs from that version name, the directory is passed to
                // ZXBusFileUtil.deleteFile, and the flag is then written with the current version
                // name.
                if (!isEmptyOrNullString(db)) {
                    String keyVersion = db + getAppVersionName(context);
                    String versionValue = SharedPreferencesUtil.getString(keyVersion);
                    if (!versionValue.equals(getAppVersionName(context))) {
                        ZXBusFileUtil.deleteFile(file);
                        SharedPreferencesUtil.set(keyVersion, getAppVersionName(context));
                    }
                }
            }
        }
        return path;
    }

    /**
     * 删除用户旧版本数据数据库
     *
     * @param db
     * @param context
     * @return
     */
    public static String deleteDb(String db, Context context) {
        // Deletes only the fixed database file inside <filesDir>/<db>/ if it exists, and returns
        // that directory's path; the directory itself is kept.
        String path = context.getFilesDir().getPath() + "/" + db + "/";
        File file = new File(context.getFilesDir().getPath());
        file = new File(path, "zhixingclient.db");
        if (file.exists()) {
            file.delete();
        }
        return path;
    }

    /**
     * 转换时间(xx分之前,xx小时之前,xx天之前)
     *
     * @param lTime
     * @return
     */
    public static String getStandardDate(long lTime) {
        StringBuffer sb = new StringBuffer();
        // diff is the time elapsed from lTime to now, in milliseconds.
        long diff = System.currentTimeMillis() - lTime;
        // Seconds use integer division before ceil, so they are truncated, while minutes, hours
        // and days divide by a float and round up. A diff of 90000 ms gives s 90, m 2, h 1, d 1.
        long s = (long) Math.ceil(diff / 1000L);
        long m = (long) Math.ceil(diff / 60L
                / (float) 1000);
        long h = (long) Math.ceil(diff / 60L / 60L
                / (float) 1000);
        long d = (long) Math.ceil(diff / 24L / 60L / 60L
                / (float) 1000);

        // The order matters. Days show only when d is at least 5. Otherwise any h above 1 is used,
        // capped at "1天" from 24 hours up, so three days ago prints "1天前". For 90000 ms, d and h
        // are 1 and m - 1 = 1 > 0, so the result is "2分钟前".
        if (d - 1 > 3) {
            sb.append(d + "天");

        } else if (h - 1 > 0) {
            if (h >= 24) {
                sb.append("1天");
            } else {
                sb.append(h + "小时");
            }

        } else if (m - 1 > 0) {
            if (m == 60) {
                sb.append("1小时");
            } else {
                sb.append(m + "分钟");
            }

        } else if (s - 1 > 0) {
            if (s == 60) {
                sb.append("1分钟");
            } else {
                sb.append(s + "秒");
            }
        } else {
            // Any diff under two seconds, and any future lTime (negative diff), ends here. "刚刚" is
            // the only result without "前" appended.
            sb.append("刚刚");
        }
        if (!sb.toString().equals("刚刚")) {
            sb.append("前");
        }
        return sb.toString();
    }

    /**
     * 获取图片后缀
     *
     * @param strFile
     * @return
     */
    public static String getImageSuffix(String strFile) {
        File file = new File(strFile);
        String s = file.getName();
        // Returns the text after the last "." of the file name, keeping its case. A name without a
        // dot is returned whole.
        return s.substring(s.lastIndexOf(".") + 1);
    }

    /**
     * 产生0-1的随机数
     *
     * @return
     */
    public static double createUserRandomNum() {
        // nextDouble returns a value in [0, 1): 0 is possible but 1 is not.
        Random random = new Random();
        return random.nextDouble();
    }

    /**
     * 判断服务是否开启
     *
     * @param context
     * @param serviceName
     * @return
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Checks at most 30 running services and compares each full class name exactly. An empty
        // list returns false early.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(serviceName) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * 判断当前应用是否在后台执行
     *
     * @param context
     * @return true:已在后台，false:应用还在前台
     */
    public static boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the most recent task. The result is true when its top activity belongs to
        // another package, and false when it belongs to this app or the list is empty.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取当前apk的版本号
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        String pkName = context.getPackageName();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * 解析以逗号分隔的城市编码
     *
     * @param cityCodes
     * @return
     */
    public static List<String> parseCityCodes(String cityCodes) {
        List<String> ccodes = new ArrayList<>();
        if (!isEmptyOrNullString(cityCodes)) {
            // Splits on commas without trimming. String.split drops trailing empty tokens, so
            // "aa,bb," gives [aa, bb], while "aa,,bb" keeps an empty middle entry. Blank input
            // gives an empty list.
            String[] codes = cityCodes.split(",");
            if (codes != null && codes.length > 0) {
                for (String code : codes) {
                    ccodes.add(code);
                }
            }
        }

        return ccodes;
    }

    /**
     * 验证当前城市活动是否开通
     *
     * @param cityCodes
     * @param curCode
     * @return
     */
    public static boolean isCurCityInActCities(List<String> cityCodes, String curCode) {
        boolean exist = false;
        if (!isEmptyOrNullString(curCode) && cityCodes != null) {
            // Only the first four characters of curCode are compared, so it must be at least four
            // long or substring throws. A list entry must equal that prefix exactly, and blank
            // entries are skipped.
            String temp = curCode.substring(0, 4);
            for (String tt : cityCodes) {
                if (!isEmptyOrNullString(tt) && temp.equals(tt)) {
                    exist = true;
                    break;
                }
            }
        }

        return exist;
    }


    /**
     * 是否安装微信客户端并支持微信相关接口调用
     *
     * @param context
     * @param api
     * @return
     */
    public static boolean isWXAppInstalledAndSupported(Context context, IWXAPI api) {
        return api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }

    /**
     * 检测某个包名的apk是否已安装
     *
     * @param context
     * @param packagename apk的包名
     * @return
     */
    public static boolean checkAPP(Context context, String packagename) {
        try {
            // null or "" returns false without a lookup. Otherwise a found package gives true and
            // NameNotFoundException gives false. GET_UNINSTALLED_PACKAGES also finds packages
            // uninstalled with their data kept.
            if (packagename != null && !"".equals(packagename)) {
                context.getPackageManager().getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    /**
     * 指定的App是否在手机桌面最前方
     *
     * @return
     */
    public  static boolean isForeground(final Context context, final String className) {
        // A null context or empty class name gives false. Only the most recent task's top activity
        // is checked, by its fully qualified class name.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 查看app是否在运行
     *
     * @param context
     * @return
     */
    public static boolean appIsRunning(Context context) {
        boolean running = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans up to 100 tasks and stops at the first whose top or base activity belongs to this
        // package.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        String packageName = context.getPackageName();
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName().equals(packageName)) {
                running = true;
                break;
            }
        }
        return running;
    }


    /**
     * 获取图片路径
     *
     * @param url
     * @return
     */
    public static String getImagPath(String url) {
        // The file name is the URL's String.hashCode, which can be negative (for example
        // "-12345"). Different URLs can share a hash code and so map to the same path.
        return Constant.ZXBUS_SDCARD_IMGS_BASEPATH + url.hashCode();
    }

    /**
     * 获取当前音量
     *
     * @param context
     * @return
     */
    public static int getStreamMusicCurrentVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Returns the music stream's volume index in that stream's own range, not a percentage.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 当前城市是否开通的验证
     *
     * @param defalutAdcode
     * @return 是否开通：true：开通
     * false:没有开通
     */
    public static boolean isCurCityInOpenCities(String defalutAdcode, List<ZXBusCityModel> cityModels) {
        // defalutAdcode must have at least four characters and cityModels must be non-null. The
        // entries at indices 0 and 1 are never compared. From index 2 on, the first entry whose
        // ad-code has the same 4-character prefix marks the city as open.
        String defaultCode = defalutAdcode.substring(0, 4);
        boolean isOpen = false;
        for (int i = 0; i < cityModels.size(); i++) {
            if (i > 1) {
                ZXBusCityModel temp = cityModels.get(i);
                String code = defaultCode;
                String lineCode = temp.getAdCode().substring(0, 4);
                if (code.equals(lineCode)) {
                    isOpen = true;
                    break;
                }
            }
        }

        return isOpen;
    }

    /**
     * 根据城市名称获取中心经纬度
     *
     * @param cityName
     * @param cityModels
     * @return
     */
    public static LatLng getCurCityCenter(String cityName, List<ZXBusCityModel> cityModels) {

        // Returns the centre of the first model whose name equals cityName exactly. The result is
        // null when none matches, the name is blank or the list is null.
        if (!isEmptyOrNullString(cityName) && cityModels != null) {

            for (ZXBusCityModel model : cityModels) {
                if (cityName.equals(model.getCityName())) {
                    return new LatLng(model.getLatitude(), model.getLongitude());
                }
            }

        }

        return null;
    }

    /**
     * 获取城市ID
     *
     * @param adCode
     * @param cityModels
     * @return
     */
    public static int getCurCityId(String adCode, List<ZXBusCityModel> cityModels) {
        int cityId = -1;
        // Skips indices 0 and 1 and compares the same 4-character prefix as isCurCityInOpenCities.
        // The loop never stops early, so the last matching entry's id wins. The result is -1 when
        // nothing matches, adCode is shorter than four characters or the list is null.
        if (!isEmptyOrNullString(adCode) && adCode.length() >= 4 && cityModels != null) {

            adCode = adCode.substring(0, 4);
            for (int i = 0; i < cityModels.size(); i++) {
                if (i > 1) {
                    ZXBusCityModel temp = cityModels.get(i);
                    if (adCode.equals(temp.getAdCode().substring(0, 4))) {
                        cityId = temp.getCityId();
                    }
                }
            }
        }

        return cityId;
    }

    /**
     * 获取指定城市信息
     *
     * @param cityId
     * @param cityModels
     * @return
     */
    public static ZXBusCityModel getCurCityInfo(int cityId, List<ZXBusCityModel> cityModels) {
        // Returns the first model with the given id, or null if there is none or the list is null.
        if (cityModels != null) {
            for (ZXBusCityModel model : cityModels) {
                if (model.getCityId() == cityId) {
                    return model;
                }
            }
        }

        return null;
    }

    /**
     * 获取实时到站信息
     *
     * @param stationNum
     * @return
     */
    public static SpannableStringBuilder getRealTimeInfo(int stationNum, int time, int isCheckTime, int isSeconds) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The detailed text needs time above 1 and stationNum of at least 0; every other case
        // falls through to the status texts.
        if (time > 1 && stationNum >= 0) {
            // 公交到站时间
            int hour = time > 3600 ? (time / 3600) : 0;
            // Hours are split off only when time is above 3600, so exactly 3600 stays in the
            // minute and second part. This split runs on time whatever its unit.
            if (hour > 0) {
                time = time % 3600;
            }

            int minute = time;
            int second =0;
            // isSeconds == 1 means time counts seconds. For 3725 seconds: hour 1, 125 left, minute
            // 2, second 5, giving "距本站  <n> 站 | 约 1 小时2 分5 秒". With any other isSeconds value, the
            // time left after the hour split is shown as minutes.
            if( isSeconds == 1 ){
                minute = time / 60;
                second = time % 60;
            }
            builder.append("距本站");
            builder.append("  ");
            SpannableString spannableStation = ZXTextUtils.setKeywordsStyle(stationNum + "", Color.RED, 1);
            builder.append(spannableStation);
            builder.append(" 站 | 约 ");
            if (hour > 0) {
                builder.append(ZXTextUtils.setKeywordsStyle(hour + "", Color.RED, 1));
                builder.append(" 小时");
            }
            if (minute > 0) {
                builder.append(ZXTextUtils.setKeywordsStyle(minute + "", Color.RED, 1));
                builder.append(" 分");
            }

            if( second > 0 ){
                builder.append(ZXTextUtils.setKeywordsStyle(second + "", Color.RED, 1));
                builder.append(" 秒");
            }
        } else {
            // Here stationNum 0 or 1 shows the arriving text and -1 shows dashes. Any other value
            // shows dashes when isCheckTime is 1 and a prompt to tick for real-time info
            // otherwise. So time 0 with stationNum 5 reaches the isCheckTime test.
            if (stationNum == 1 || stationNum == 0) {
                builder.append(ZXTextUtils.setKeywordsStyle("即将进站", Color.parseColor("#30ed31")));
            } else {
                if (stationNum == -1) {
                    builder.append("距本站 --站 | 约 --分钟");
                } else {
                    if (isCheckTime == 1) {
                        builder.append("距本站 --站 | 约 --分钟");
                    } else {
                        builder.append(ZXTextUtils.setKeywordsStyle("勾选查看实时信息", Color.parseColor("#037cff")));
                    }
                }
            }

        }

        return builder;
    }


    /**
     * wifi处于连接
     */
    public static boolean isWifiConnected( Context context ) {
        // A null context gives false. Otherwise the result is the isAvailable flag of the
        // Wi-Fi-type NetworkInfo.
        if( context != null ){
            ConnectivityManager mConnectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if( mWiFiNetworkInfo != null ){
                return mWiFiNetworkInfo.isAvailable() ;
            }
        }
        return false;
    }

    /**
     * 清除本app的通知栏中指定id的通知
     *
     * @param context
     * @param appUniqueNotificationID app的某个id
     */
    public static void clearAppNotifiCation(Context context, int appUniqueNotificationID) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels only the notification this app posted under that id with no tag.
        if (notificationManager != null) {
            notificationManager.cancel(appUniqueNotificationID);
        }
    }

    /**
     * 截取集合
     * @param originList 原始集合
     * @param start 开始索引
     * @param end 终点索引
     * @return
     */
    public static List<LatLng> interceptList( List<LatLng> originList , int start , int end ){
        List<LatLng> interceptList = null ;
        // start and end are both inclusive and must satisfy 0 ≤ start ≤ end ≤ size - 1. Otherwise,
        // or for a null or empty list, the result is null rather than an empty list. With size 5,
        // start 1 and end 3, elements 1, 2 and 3 are returned.
        if ( originList != null && !originList.isEmpty() && start >= 0 && start <= originList.size()-1
                && end >= 0 && end <= originList.size()-1&& end >= start ){
            interceptList = new ArrayList<>() ;
            for( int i=start ; i<=end ; i++ ){
                interceptList.add(originList.get(i)) ;
            }
        }
        return interceptList ;
    }

    /**
     * 获取手机厂商信息
     * @return 手机型号、厂商及系统版本信息
     */
    public static String getClientParameter() {
        // One readable line with the device model, manufacturer, SDK level and release string.
        return "手机型号：" + android.os.Build.MODEL + ", "
                + "获取手机厂商：" + android.os.Build.MANUFACTURER + ", "
                + "AndroidSDK版本：" + Build.VERSION.SDK_INT + ", "
                + "系统版本" + android.os.Build.VERSION.RELEASE ;
    }





    /**
     * 获取局域网IP地址，利用getInetAddress的方式
     *
     * @return
     */
    private static String getLocalIp() {
        try {
            // Returns the first non-loopback address of any interface, in enumeration order, which
            // may be an IPv6 address. The result is null if none is found or the enumeration
            // throws.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("zxbuslog", "WifiPreference IpAddress" + ex.toString());
            return null;
        }
        return null;
    }

    /**
     * 通过Wifi获取本地局域IP地址
     *
     * @return
     */
    private static String getLocalWifiIp() {
        //获取Wifi服务
        WifiManager wifiManager = (WifiManager) App.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        Log.d("zxbuslog", "int ip " + ipAddress);
        if (ipAddress == 0) {
            return null;
        }
        // Masking after each shift keeps every octet in 0..255, even when the int is negative.
        return ((ipAddress & 0xff) + "." + ((ipAddress >> 8) & 0xff) + "." + ((ipAddress >> 16) & 0xff) + "." + (ipAddress >> 24 & 0xff));
    }

    /**
     * 获取IP地址，优先使用Wifi地址
     *
     * @return
     */
    public static String getLocalIpAddress() {
        // The Wi-Fi address is tried first; when it is null, the interface scan is used.
        String localWifiIp = getLocalWifiIp();
        if (isEmptyOrNullString(localWifiIp)) {
            return getLocalIp();
        } else {
            return localWifiIp;
        }
    }


    /**
     * 参数排序
     * @param map
     * @return
     */
    public static String sortParams(HashMap<String, String> map) {
        // A null or empty map returns null, not "".
        if (map == null || map.size() == 0) {
            return null;
        }

        StringBuilder paramStr = new StringBuilder();
        // TreeMap orders keys in natural String order, which is case-sensitive with ASCII
        // uppercase before lowercase, so {b=2, a=1} gives "a=1&b=2". Keys and values are not
        // encoded, and a null value appears as "null".
        Map<String, String> sortedParams = new TreeMap<String, String>(map);

        Set<Map.Entry<String, String>> entrySet = sortedParams.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            paramStr.append(entry.getKey() + "=" + entry.getValue());
            paramStr.append("&");
        }

        // Drops the trailing "&".
        if (paramStr.length() > 0) {
            paramStr.deleteCharAt(paramStr.length() - 1);
        }

        return paramStr.toString();
    }

    /**
     * 获取SD卡上的图片
     *
     * @param context
     * @return
     */
    public static ArrayList<String> listAlldir(Context context) {
        // The pick Intent is built only to get MediaStore's external images URI as its data; no
        // activity is started.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Uri originalUri = intent.getData();
        ArrayList<String> result = new ArrayList<String>();
        String[] proj = {MediaStore.Images.Media.DATA};
        // Queries only the DATA column of every external image. A null cursor gives an empty list,
        // and each path is returned in absolute form.
        Cursor cursor = context.getContentResolver().query(originalUri, proj, null, null,
                null);
        if (cursor != null) {
            while (cursor.moveToNext()) {

                // 获取图片的路径
                String path = cursor.getString(0);
                File f = new File(path);
                result.add(f.getAbsolutePath());
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 本地图片按所在目录分组的列表
     *
     * @param context
     * @return
     */
    public static List<ZXBusFileTraversalModel> LocalImgFileList(Context context) {
        // Groups image paths by their parent directory name from getfileinfo. The TreeSet removes
        // duplicate names and sorts them, giving one folder model per distinct name in sorted
        // order. Each folder then gets every path with a matching parent name, so directories with
        // the same name in different places end up in one group. The work grows with the number of
        // folders times the number of images.
        List<ZXBusFileTraversalModel> folderModels = new ArrayList<ZXBusFileTraversalModel>();
        List<String> allImgSrc = listAlldir(context);
        List<String> result1 = new ArrayList<String>();
        if (allImgSrc != null) {
            Set<String> result = new TreeSet<String>();
            for (int i = 0; i < allImgSrc.size(); i++) {
                result1.add(getfileinfo(allImgSrc.get(i)));
            }
            for (int i = 0; i < result1.size(); i++) {
                result.add(result1.get(i));
            }
            String[] array = result.toArray(new String[0]);
            for (int j = 0; j < array.length; j++) {
                String folderName = array[j];
                ZXBusFileTraversalModel folderModel = new ZXBusFileTraversalModel();
                folderModel.setFileName(folderName);
                folderModels.add(folderModel);
            }
            for (int k = 0; k < folderModels.size(); k++) {
                List<String> trImgObjectName = new ArrayList<String>();
                for (int l = 0; l < allImgSrc.size(); l++) {
                    if (folderModels.get(k).getFileName().equals(getfileinfo(allImgSrc.get(l)))) {
                        trImgObjectName.add(allImgSrc.get(l));
                    }
                }
                folderModels.get(k).setFileContent(trImgObjectName);
            }
        }
        Log.i("Test", folderModels.toString());
        return folderModels;
    }

    /**
     * 获取图片目录的名字
     *
     * @param files
     * @return
     */
    public static String getfileinfo(String files) {
        // Returns the second-to-last segment, which is the parent directory name: "/a/b/c.jpg"
        // splits into "", "a", "b", "c.jpg" and gives "b". The path needs at least one "/", or the
        // index becomes -1 and throws.
        String[] result = files.split("/");
        if (result != null) {
            return result[result.length - 2];
        } else {
            return null;
        }
    }

    /**
     * 密码和用户名是否合法
     *
     * @param code
     * @return
     */
    public static boolean passwordIsLegal(String code) {

        // Rejects any character matched by the class built from this string, then any char above
        // 127. "abc*" and a Chinese password both return false, and an empty string passes. code
        // must be non-null.
        if (hasSpecialCharacter(code, "*?/\\\'\"")) {
            return false;
        }

        char[] c = code.toCharArray();
        int asciiValue = 0;
        for (int i = 0; i < c.length; i++) {
            asciiValue = c[i];
            if (asciiValue < 0 || asciiValue > 127) {
                return false;
            }
        }

        return true;
    }

    /**
     * 是否有特殊字符
     *
     * @param str
     * @return true:有 false:没有
     */
    public static boolean hasSpecialCharacter(String str, String characterRegex) {
        // characterRegex goes inside [...] without escaping, so regex metacharacters in it, such
        // as ], ^ or \, keep their regex meaning. find() succeeds on the first matching character
        // anywhere in str.
        Pattern p = Pattern.compile("[" + characterRegex + "]+");
        Matcher m = p.matcher(str);
        if (m.find()) {// 若有找到
            return true;
        }

        return false;
    }


    /**
     * 获取当前进程名
     *
     * @param context
     * @return 进程名
     */
    public static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        // Scans the running app processes for this process's pid and returns its name, or null if
        // it is not listed.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;

    }

    /**
     * 获取基站信息集合
     *
     * @param context
     * @return MCC:国家码;MNC:网络码;LAC:位置区码;CID:基站码;PT(PhoneType):网络类型;
     */
    public static HashMap<String, Integer> getCellInfo(Context context) {
        // Cell id and LAC start at Integer.MIN_VALUE so that a value not found differs from 0.
        // They stay there when the location is neither GSM nor CDMA, and LAC always stays there
        // for CDMA.
        int mnc = 0, mcc = 0, cellId = Integer.MIN_VALUE, pt = 0, lac = Integer.MIN_VALUE;
        HashMap<String, Integer> baseInfoMap = new HashMap<String, Integer>();

        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm.getNetworkOperator();
            pt = tm.getPhoneType();
            // The operator string is the MCC (first three digits) followed by the MNC. An empty or
            // non-numeric operator throws, and any exception makes the method return null instead
            // of a map.
            mcc = Integer.parseInt(operator.substring(0, 3));
            mnc = Integer.parseInt(operator.substring(3));
            // 注意移动、联通和电信网络的获取方法不一样
            CellLocation cellLocation = tm.getCellLocation();
            if (cellLocation instanceof GsmCellLocation) {
                GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                cellId = gsmCellLocation.getCid();
                lac = gsmCellLocation.getLac();
            } else if (cellLocation instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
                cdmaCellLocation.getBaseStationId();
                // For CDMA, the network id is what gets stored as CID.
                cellId = cdmaCellLocation.getNetworkId();
            }

        } catch (Exception e) {
            e.printStackTrace();
            baseInfoMap = null;
            return baseInfoMap;
        }

        baseInfoMap.put("MCC", mcc);
        baseInfoMap.put("MNC", mnc);
        baseInfoMap.put("LAC", lac);
        baseInfoMap.put("CID", cellId);
        baseInfoMap.put("PT", pt);

        StringBuffer strBuff = new StringBuffer();
        strBuff.append(lac).append(":").append(mcc)
                .append(":").append(mnc).append(":").append(cellId)
                .append(":").append(pt);

        // Logs the values in the order lac:mcc:mnc:cid:pt, only when ZXBusLog.isDebug() is true.
        if (ZXBusLog.isDebug()) {
            ZXBusLog.d("getCellInfo lac:mcc:mnc:cell-id:pt  " + strBuff.toString());
        }

        return baseInfoMap;
    }

    /**
     * 获取Wifi信息
     *
     * @param context
     * @return
     */
    public static String getWiFiInfo(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();

            ZXBusLog.d(" getWiFiInfo " + info.toString());

            // Returns the BSSID of the current Wi-Fi connection. Any exception, including a null
            // manager or info, gives null.
            return info.getBSSID();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static final boolean hideSoftPad(Activity activity) {
        // 隐藏软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) activity.                getSystemService(Activity.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so false is returned. Otherwise the
        // result is whether the keyboard was hidden; HIDE_NOT_ALWAYS leaves a keyboard shown with
        // SHOW_FORCED open.
        if (activity.getCurrentFocus() != null) {
            return inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }

        return false;
    }

    public static final void showSoftPad(Activity activity, View view) {
        // Sets the window's soft input state to visible before asking InputMethodManager to show
        // the keyboard for view.
        activity.getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }

    /**
     * 根据城市名称查询城市ID，当前未实现，始终返回null
     *
     * @param cityName 城市名称
     * @return
     */
    public static String CityIdQueryCityName(String cityName) {
        return null;
    }

    /**
     * 原样返回数值，不做小数位处理
     *
     * @param number
     * @param maxDecimal 小数点位数(未使用)
     * @return
     */
    public static double formatDouble(double number, int maxDecimal) {
        return number;
    }
}
