/*
 * Sends home-page requests through App.Scheduler, naming a module and a method, and turns each
 * callback into calls on the IHomePage view. One group decides whether a feature may open: the
 * express-cabinet query opens it or shows a toast and closes the loading view in both callbacks,
 * and the job-page query caches a URL and usable state and opens the page only when isQueryWebUrl
 * is false. Another method stores web page URLs in shared preferences. The rest fetch counts and
 * push them to the view as badge numbers keyed by function id; their errors are ignored, so badges
 * keep their earlier values.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.presenter;

import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonIconAndTextToast;
import com.cyranex.cct.raltalix.com.cctsld.main.interfaces.IHomePage;

import raltalix.beans.callbackbeans.hera.smalllogistics.FindAppWebPageCBBean;
import raltalix.beans.callbackbeans.smalllogistics.AcceptOrderTransferCountCBBean;
import raltalix.beans.callbackbeans.smalllogistics.GetOrderCarJobCountCBBean;
import raltalix.beans.callbackbeans.smalllogistics.QueryCornerMarkerNumCBBean;
import raltalix.beans.callbackbeans.smalllogistics.QueryHasPrinterAndKdjcCBBean;
import raltalix.beans.callbackbeans.smalllogistics.SendingManagementNumCBBean;
import raltalix.beans.callbackbeans.smalllogistics.WaitConfirmedNumCBBean;
import raltalix.beans.inputbeans.hera.smalllogistics.FindAppWebPageInput;
import raltalix.beans.inputbeans.smalllogistics.AcceptOrderTransferCountInput;
import raltalix.beans.inputbeans.smalllogistics.GetOrderCarJobCountInput;
import raltalix.beans.inputbeans.smalllogistics.QueryCornerMarkerNumInput;
import raltalix.beans.inputbeans.smalllogistics.QueryHasPrinterAndKdjcInput;
import raltalix.beans.inputbeans.smalllogistics.SendingManagementNumInput;
import raltalix.beans.inputbeans.smalllogistics.WaitConfirmedNumInput;

public class HomePagePresenter {
    private IHomePage iHomePage;
    /**
     * URL from the latest successful job-page query whose app type matched the request; null until
     * then, and unchanged by failures.
     */
    public String jobHuntingaUrl;
    public int usableState;//用于区分是否让跳转，如果是1为跳转，不是1的话则为不跳转，提示暂未开通该功能
    public boolean isQueryWebUrl;//用于区分是否是查询springboot地址。如果为true的话则为仅作为查询springboot地址的用处

    public HomePagePresenter(IHomePage iHomePage) {
        this.iHomePage = iHomePage;
        // Starts in silent mode, so a job-page query only refreshes the cached URL and state; a
        // caller sets the flag to false before a query that should open the page or show a toast.
        this.isQueryWebUrl = true;
    }

    /**
     * Asks the smallLogistics module whether the user's community has an express cabinet; a value
     * of 1 opens the feature, and any other value shows a not-open toast.
     */
    public void queryExpressDown() {
        ModulesCallback callback = new ModulesCallback<QueryHasPrinterAndKdjcCBBean>(QueryHasPrinterAndKdjcCBBean.class) {
            @Override
            public void onSuccess(QueryHasPrinterAndKdjcCBBean bean) {
                if (bean.getData().getHasExpressVillage() == 1) {
                    iHomePage.openExpressDown();
                } else {
                    ToastUtil.showToast("暂未开通该功能");
                }
                // The loading view is closed on both success and error, so neither outcome leaves
                // it on screen.
                iHomePage.dissMissLoaingView();
            }

            @Override
            public void onError(int i, String s) {
                // Code -10003 gets the no-network message; -10004 and every other code share the
                // unstable-network message.
                switch (i) {
                    case -10004:
                        CustonIconAndTextToast.CustonIconAndTextToast(App.getInstance(), "网络不稳定，请重试",
                                0, false, null);
                        break;
                    case -10003:
                        CustonIconAndTextToast.CustonIconAndTextToast(App.getInstance(), "无网络，请检查网络设置",
                                0, false, null);
                        break;
                    default:
                        CustonIconAndTextToast.CustonIconAndTextToast(App.getInstance(), "网络不稳定，请重试",
                                0, false, null);
                        break;
                }
                iHomePage.dissMissLoaingView();
            }
        };
        QueryHasPrinterAndKdjcInput input = new QueryHasPrinterAndKdjcInput(callback);
        // Dispatch goes through the App instance by module and method name; the callback wrapped
        // in the input receives the decoded bean.
        App.getInstance().Scheduler("smallLogistics", "queryHasPrinterAndKdjc", input);
    }

    /**
     * 区分招聘版和求职版
     *
     * @param funtionType
     */
    public synchronized void queryFindJobWebUrl(final int funtionType) {
        // The app type is sent as its decimal string, e.g. 3 becomes "3", along with the logged-in
        // user name as the phone field.
        FindAppWebPageInput input = new FindAppWebPageInput();
        input.setAppType("" + funtionType);
        input.setPhone(App.getInstance().getUserName());
        input.setCallback(new ModulesCallback<FindAppWebPageCBBean>(FindAppWebPageCBBean.class) {
            @Override
            public void onSuccess(FindAppWebPageCBBean bean) {
                // A nonzero rc means the lookup failed; the cached values stay as they were, and a
                // toast appears only in non-silent mode.
                if (bean.getRc() != 0) {
                    if (!isQueryWebUrl) {
                        ToastUtil.showToast("暂未开通该功能");
                    }
                } else {
                    // The reply is used only when its app type equals the one requested and its
                    // URL is non-empty, so a reply for another type cannot overwrite the cache.
                    // Example: requesting 2 and getting back 3 changes nothing and shows no toast.
                    if (bean.getRm() != null && bean.getRm().getAppType() == funtionType) {
                        if (!CommonUtils.isEmptyOrNullString(bean.getRm().getAppUrl())) {
                            jobHuntingaUrl = bean.getRm().getAppUrl();
                            usableState = bean.getRm().getUsableState();
                            if (!isQueryWebUrl) {
                                // Only usableState 1 opens the page; e.g. 0 leaves the URL cached
                                // but shows the not-open toast.
                                if (usableState == 1) {
                                    iHomePage.openFindJob();
                                } else {
                                    ToastUtil.showToast("暂未开通该功能");
                                }
                            }

                        }
                    }
                }
            }

            // Errors leave the cached URL and state at their earlier values. When the user asked to
            // open the page, a network toast is shown.
            @Override
            public void onError(int i, String s) {
                if (!isQueryWebUrl) {
                    CustonIconAndTextToast.CustonIconAndTextToast(App.getInstance(),
                            i == -10003 ? "无网络，请检查网络设置" : "网络不稳定，请重试", 0, false, null);
                }
            }
        });
        // The job-page query goes to the Hera module, not smallLogistics.
        App.getInstance().Scheduler("Hera", "findAppWebPage", input);
    }

    /**
     * 查询springboot地址
     */
    public void queryLogisticsWebUrl(int appType) {
        // The URL is stored in shared preferences under the app type returned in the reply, not
        // the requested one: type 5 with URL u is stored as key "5" mapped to u. No phone is sent
        // here, unlike the job-page query.
        FindAppWebPageInput input = new FindAppWebPageInput();
        input.setAppType("" + appType);
        input.setCallback(new ModulesCallback<FindAppWebPageCBBean>(FindAppWebPageCBBean.class) {
            @Override
            public void onSuccess(FindAppWebPageCBBean bean) {
                if (bean != null) {
                    if (bean.getRc() == 0) {
                        if (bean.getRm() != null) {
                            if (!CommonUtils.isEmptyOrNullString(bean.getRm().getAppUrl())) {
                                SharePreferencesUtils.put("" + bean.getRm().getAppType(), bean.getRm().getAppUrl());
                            }
                        }
                    }
                }
            }

            // Failures are ignored, leaving any previously stored URL in place.
            @Override
            public void onError(int i, String s) {

            }
        });
        App.getInstance().Scheduler("Hera", "findAppWebPage", input);
    }

    /**
     * 查询待接单转单数量
     */
    public void queryAcceptOrderTransferCount() {
        // Pushes the transfer count returned by the module to the badge of function id 17.
        AcceptOrderTransferCountInput input = new AcceptOrderTransferCountInput(new ModulesCallback<AcceptOrderTransferCountCBBean>(AcceptOrderTransferCountCBBean.class) {
            @Override
            public void onSuccess(AcceptOrderTransferCountCBBean acceptOrderTransferCountCBBean) {
                iHomePage.refreshFunctionList(17, acceptOrderTransferCountCBBean.getData().getCount());
            }

            @Override
            public void onError(int i, String s) {

            }
        });

        App.getInstance().Scheduler("smallLogistics", "acceptOrderTransferCount", input);
    }

    /**
     * 查询转件管理和寄件管理角标
     */
    public void querySendingManagementCount() {
        // Routes the returned number to the badge of function id 15; these ids are the keys the
        // view uses to find entries in its function list.
        SendingManagementNumInput input = new SendingManagementNumInput(new ModulesCallback<SendingManagementNumCBBean>(SendingManagementNumCBBean.class) {
            @Override
            public void onSuccess(SendingManagementNumCBBean sendingManagementNumCBBean) {
                //转件管理
                iHomePage.refreshFunctionList(15, sendingManagementNumCBBean.getData().getNumber());
            }

            @Override
            public void onError(int i, String s) {

            }
        });

        App.getInstance().Scheduler("smallLogistics", "sendingManagementNum", input);
    }

    /**
     * 查询小车待跟进数量
     */
    public void queryGetOrderCarJobCount() {
        // Pushes the order count to the badge of function id 18.
        GetOrderCarJobCountInput input = new GetOrderCarJobCountInput(new ModulesCallback<GetOrderCarJobCountCBBean>(GetOrderCarJobCountCBBean.class) {
            @Override
            public void onSuccess(GetOrderCarJobCountCBBean getOrderCarJobCountCBBean) {
                iHomePage.refreshFunctionList(18, getOrderCarJobCountCBBean.getData().getOrderCount());
            }

            @Override
            public void onError(int i, String s) {

            }
        });
        App.getInstance().Scheduler("smallLogistics", "getOrderCarJobCount", input);
    }

    /**
     * 查询待确认订单数量
     */
    public void queryWaitConfirmedNum() {
        // Applies the same waiting number to two badges, ids 15 and 14, in that order. Id 15 is
        // shared with the sending-management query and id 14 with the marker query, so whichever
        // reply arrives last sets those badges.
        WaitConfirmedNumInput input = new WaitConfirmedNumInput();
        input.setCallback(new ModulesCallback<WaitConfirmedNumCBBean>(WaitConfirmedNumCBBean.class) {
            @Override
            public void onSuccess(WaitConfirmedNumCBBean waitConfirmedNumCBBean) {
                iHomePage.refreshFunctionList(15, waitConfirmedNumCBBean.getData().getNumber());
                iHomePage.refreshFunctionList(14, waitConfirmedNumCBBean.getData().getNumber());
            }

            @Override
            public void onError(int i, String s) {

            }
        });
        App.getInstance().Scheduler("smallLogistics", "waitConfirmedNum", input);
    }

    /**
     * 查询角标数量
     */
    public void queryMarkerNum() {
        QueryCornerMarkerNumInput input = new QueryCornerMarkerNumInput();
        input.setCallback(new ModulesCallback<QueryCornerMarkerNumCBBean>(QueryCornerMarkerNumCBBean.class) {
            @Override
            public void onSuccess(QueryCornerMarkerNumCBBean queryCornerMarkerNumCBBean) {
                // Only rc 0 with a non-empty data list is read. Each entry of type 2 sets the
                // badge of function id 14 to its count, and entries of other types are skipped; if
                // several type-2 entries arrive, the last one wins.
                if (queryCornerMarkerNumCBBean.getRc() == 0) {
                    if (queryCornerMarkerNumCBBean.getData() != null) {
                        if (queryCornerMarkerNumCBBean.getData().size() > 0) {
                            for (QueryCornerMarkerNumCBBean.DataBean dataBean : queryCornerMarkerNumCBBean.getData()) {
                                switch (dataBean.getType()) {
                                    case 2:
                                        iHomePage.refreshFunctionList(14, dataBean.getCount());
                                        break;
                                }
                            }
                        }
                    }
                }
            }

            // Errors are dropped here as in the other count queries, so the badges keep their last
            // values.
            @Override
            public void onError(int i, String s) {

            }
        });
        App.getInstance().Scheduler("smallLogistics", "queryCornerMarkerNum", input);
    }
}
