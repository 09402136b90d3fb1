/*
 * Holds the paging values and callback for an income-detail page request, all supplied at
 * construction.
 */
package raltalix.beans.inputbeans.hera;

import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.PageIncomeDetailCBBean;

public class PageIncomeDetailInput extends InputBeanBase {
    /**
     * Unlike the String paging fields elsewhere in this package, these are ints, so they default
     * to 0 and cannot be null.
     */
    private int pageNumber;
    private int pageSize;
    private ModulesCallback<PageIncomeDetailCBBean> callback;

    /**
     * Declaring this constructor means Java supplies no no-arg constructor, so every instance is
     * built with all three values; the setters can still replace them afterwards.
     */
    public PageIncomeDetailInput(int pageNumber, int pageSize, ModulesCallback<PageIncomeDetailCBBean> callback) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.callback = callback;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ModulesCallback<PageIncomeDetailCBBean> getCallback() {
        return callback;
    }

    public void setCallback(ModulesCallback<PageIncomeDetailCBBean> callback) {
        this.callback = callback;
    }
}
