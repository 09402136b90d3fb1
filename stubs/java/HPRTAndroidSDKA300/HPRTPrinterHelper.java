// Stand-in for the HPRT A300 Bluetooth label printer SDK: a device that is not rebuilt here. It
// prints nothing; it records every command it is given, in order, in COMMANDS (one line each, such
// as "Text(TEXT,38,0,460,140,件数 2)"), so a print job can be seen. PortOpen records the port it is
// asked to open and answers the code that the setting "hprt.portOpenResult" gives (0, connected, by
// default). Expanded (an image) answers 1, sent, while a port is open, and -1 when none is.
package HPRTAndroidSDKA300;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HPRTPrinterHelper {

    public static final String PRINT_NAME_A300 = "A300";
    public static final String LEFT = "LEFT";
    public static final String TEXT = "TEXT";
    public static final String BARCODE = "BARCODE";
    public static final String code128 = "128";

    /** Every command given to the printer, in order. */
    public static final List<String> COMMANDS = new CopyOnWriteArrayList<>();
    /** The port named by the last PortOpen, or null once it is closed. */
    public static volatile String openPort;
    public static String printerName;

    public HPRTPrinterHelper(Context context, String name) {
        printerName = name;
    }

    private static void record(String name, Object... args) {
        StringBuilder line = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            if (a instanceof Bitmap) {
                a = "bitmap " + ((Bitmap) a).getWidth() + "x" + ((Bitmap) a).getHeight();
            }
            line.append(i == 0 ? "" : ",").append(a);
        }
        COMMANDS.add(line.append(')').toString());
    }

    public static int PortOpen(String port) {
        record("PortOpen", port);
        int result = Integer.getInteger("hprt.portOpenResult", 0);
        openPort = result == 0 ? port : null;
        return result;
    }

    public static boolean PortClose() {
        record("PortClose");
        openPort = null;
        return true;
    }

    public static void logcat(String text) {
        Log.d("HPRTPrinterHelper", text);
    }

    public static int printAreaSize(String offset, String horizontal, String vertical, String height, String quantity) {
        record("printAreaSize", offset, horizontal, vertical, height, quantity);
        return 0;
    }

    public static int Expanded(String x, String y, Bitmap bitmap, int type) {
        record("Expanded", x, y, bitmap, type);
        return openPort == null ? -1 : 1;
    }

    public static int Align(String align) {
        record("Align", align);
        return 0;
    }

    public static int Text(String command, String font, String size, String x, String y, String data) {
        record("Text", command, font, size, x, y, data);
        return 0;
    }

    public static int SetSp(String spacing) {
        record("SetSp", spacing);
        return 0;
    }

    public static int Barcode(String command, String type, String width, String ratio, String height, String x,
                              String y, boolean undertext, String number, String size, String offset, String data) {
        record("Barcode", command, type, width, ratio, height, x, y, undertext, number, size, offset, data);
        return 0;
    }

    public static int AutLine(String x, String y, int width, int size, int font, boolean isbole, boolean isdouble,
                              String text) {
        record("AutLine", x, y, width, size, font, isbole, isdouble, text);
        return 0;
    }

    public static int Form() {
        record("Form");
        return 0;
    }

    public static int Print() {
        record("Print");
        return 0;
    }

    public static int printText(String text) {
        record("printText", text);
        return 0;
    }
}
