// Stand-in for the HPRT A300 printer SDK's Bluetooth port (see HPRTPrinterHelper): the app only
// sets its isShake flag.
package HPRTAndroidSDKA300;

public class BTOperator {

    public static boolean isShake;
}
