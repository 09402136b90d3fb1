/*
 * Gives empty bodies for every regular-bus, school-bus and taxi callback, so a listener can extend
 * this class and override only the events it handles. InternalManger stores listeners of this
 * type, so a class that implements the three interfaces directly cannot be registered there.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.Internal;

public abstract class AbIRegularBusInternal implements IRegularBusInternal,ISchoolBusInternal, ITaxiInternal {


    //=========常规公交===========
    @Override
    public  void onRegularBusDriverOrderCancel(){

    }

    @Override
    public void onRegualrBusUserOrdercancel() {

    }

    @Override
    public void onRegualrBusUserEvaluation() {

    }

    //=========校车===========
    @Override
    public void onSchoolBusStudentOrderCancel() {

    }

    @Override
    public void onSchoolBusAdminOrderCancel() {

    }

    @Override
    public void onSchoolBusOrderPaymentStatus() {

    }


    //=========出租车===========

    @Override
    public void onTaxiUserOrderCancel() {

    }

    @Override
    public void onTaxiDriverOrderCancel() {

    }


    @Override
    public void onTaxiDriverSponsorPayment() {

    }

    @Override
    public void onTaxiDriverReachEndAddre() {

    }

    @Override
    public void onTaxiDriverReceivedPassengers() {

    }

    @Override
    public void onTaxiRefreshOrderList() {

    }

    @Override
    public void onTaxiOrderDealClose() {

    }
}
