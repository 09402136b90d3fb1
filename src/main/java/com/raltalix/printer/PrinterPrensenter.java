/*
 * Connects the printer screen to the shared PrinterManger. initConnectedList registers a listener
 * that forwards list updates, end of scan and connection success to the view, then shows the lists
 * the manager already holds. Connect and disconnect requests pass straight to the manager.
 */
package com.raltalix.printer;

import java.util.List;

public class PrinterPrensenter implements IPrinter_P {
    private IPrinter_V iPrinter_v;

    public PrinterPrensenter(IPrinter_V iPrinter_v) {
        this.iPrinter_v = iPrinter_v;
    }

    @Override
    public void initConnectedList() {
        PrinterManger.getInstance().setPrinterMangerListener(new PrinterManger.IPrinterManger() {
            @Override
            public void notConnectedList(List<PrinterInfoModel> models) {
                iPrinter_v.showNotConnectedList(models);
            }

            @Override
            public void connectedList(List<PrinterInfoModel> models) {
                iPrinter_v.showConnectedList(models);
            }

            @Override
            public void endOFScan() {
                iPrinter_v.dissmissLoading();
            }

            @Override
            public void connectedOk() {
                iPrinter_v.connectedPrinterOk();
            }
        });


        // Pushes the manager's current lists right away, so the screen shows what is already known
        // without waiting for a callback.
        iPrinter_v.showNotConnectedList(PrinterManger.getInstance().getNotConnectedModels());
        iPrinter_v.showConnectedList(PrinterManger.getInstance().getConnectedModels());
    }

    @Override
    public void onConnectedDevice(PrinterInfoModel model) {
        PrinterManger.getInstance().connecteBluetoothPrinter(model);
    }

    @Override
    public void disconnectDevice(PrinterInfoModel model) {
        PrinterManger.getInstance().disconnectPrinter( model);
    }
}
