/*
 * Chooses the base address for each backend service at class load, then builds the derived API
 * paths from those choices. Field initializers and the static block run in textual order. The
 * defaults above the block are set first, the switch on serverType then overwrites some of them,
 * and the derived fields below the block read the result. serverType has no initializer and
 * nothing in this class assigns it, so it stays 0 and the switch takes the stable case. The fields
 * are public and not final, but the derived paths are computed once, so changing a base afterwards
 * does not change them.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.http;

/**
 * @TODO Url 常量配置
 */
public class ZXBusUrlConfig {

    /**
     * Selects the server set in the static block. 0 means the stable addresses and 1 to 5 select
     * the other sets. Any other value leaves every base at its declared default.
     */
    private static int serverType;

    public static String BUS_URL = "http://apollo.transit.example";

    /**阿波罗初始化*/
    public static final String APOLLO_ ="http://203.0.113.10:50285";
    /**
     * 稳定测试库的地址 (设置为外网地址)
     */
    public static final String APOLLO_STABLE_TEST = "http://203.0.113.10:9087";
    /**
     * 稳定的地址
     */
    public static final String APOLLO_STABLE ="http://apollo.transit.example";

    public static final String APOLLO_170 ="http://betaapollo.transit.example";
    /**替换Url*/
    public static final  String APOLLO_150 = "http://apollo.transit.example:9080";

    /**
     *  测试中心地址
     */
    public static final String APOLLO_10 = "http://testapollo.transit.example:9080";

    /**
     * ---------------------------------- minos -------------------------------------------------------------
     */
    /**
     * minos 本地测试地址(设置为外网地址)
     */
    public static String MINOS_LOCAL ="http://203.0.113.12:50286";
    /**
     * 稳定测试库的地址
     */
    public static String MINOS_STABLE_TEST = "http://testapollo.transit.example";

    /**
     * 稳定的地址
     */
    public static String MINOS_STABLE = "http://hera.transit.example";

    /**
     * This default stays unless a switch case overwrites it. Cases 0, 4 and 5 point MINOS at an
     * APOLLO address rather than a MINOS one.
     */
    public static String MINOS = MINOS_STABLE;

    /**
     * ---------------------------------- pandora (redpacket service) -------------------------------------------------------------
     */
    /**
     * pandora 本地测试地址
     */
    public static String PANDORA_170 = "http://betapandora.transit.example";

    /**
     * 稳定测试库的地址
     */
    public static String PANDORA_STABLE_TEST = "http://testpandora.transit.example";

    /**
     * 稳定的地址
     */
    public static String PANDORA_STABLE = "http://pandora.transit.example";

    /**
     *  地址(正式) Test
     */
    public static final String PANDORA_10 ="http://testpandora.transit.example:9083";

    /**
     *  地址(正式) Released
     */
    public static final String PANDORA_150 ="http://pandora.transit.example:9083";

    /**
     * Default for the red pack service; every case from 0 to 5 reassigns it.
     */
    public static String PANDORA = PANDORA_STABLE;

    /**
     * ---------------------------------- hares -------------------------------------------------------------
     */

    /**
     * hare 本地测试地址
     */
    public static String HARE_STABLE_TEST="http://203.0.113.11:8084";

    public static String HARE_139 ="http://192.168.84.183:8088";

    /**
     * 稳定的地址 
     */
    public static String HARE_STABLE = "http://hera.transit.example";

    public static String HARE = HARE_STABLE;

    /**
     * ---------------------------------- hades -------------------------------------------------------------
     */
    /**
     * hade测试地址
     */
    public static String HADES_STABLE_TEST="http://testhades.transit.example";

    /**
     * hades地址
     */
    public static String HADES_STABLE="http://hades.transit.example";

    public static String HADES=HADES_STABLE;

    /**
     * ---------------------------------- eros -------------------------------------------------------------
     */
    public static String EROS_STALE_TEST="http://testeros.transit.example";

    public static String EROS_STABLE="http://eros.transit.example";

    public static String EROS=EROS_STABLE;

    /**
     * ----------------------------------- zues
     */
    public static String ZUES_STABLE_TEST = "http://testzues.transit.example";
    public static String ZUES_STABLE = "http://zues.transit.example";
    public static String ZUES_10 = "http://192.168.1.100:8080";
    public static String ZUES_170 = "http://203.0.113.13:6071";
    /**
     * Only cases 1 and 2 change ZUES; in every other case it keeps ZUES_STABLE.
     */
    public static String ZUES = ZUES_STABLE;
    /**
     *----------------------------------------  poseidon
     */
    public static final String POSEIDON_STABLE_TEST  ="http://testposeidon.transit.example";
    public static final String POSEIDON_STABLE  ="http://poseidon.transit.example";
    public static final String POSEIDON_170 ="http://betaposeidon.transit.example";
    public static final  String POSEIDON_150 = "http://poseidon.transit.example:9082";
    public static final  String POSEIDON_10 = "http://testposeidon.transit.example:9082";
    public static String POSEIDON = POSEIDON_STABLE;


    public static int getServerType() {
        return serverType;
    }

    static {
        // Worked example: with serverType 3, only BUS_URL, POSEIDON and PANDORA change. HARE,
        // HADES, MINOS, EROS and ZUES keep the defaults declared above.
        switch (serverType) {
            case 5:
                BUS_URL = APOLLO_;
                POSEIDON=POSEIDON_STABLE;
                PANDORA =PANDORA_STABLE_TEST;
                HARE =HARE_139;
                HADES=HADES_STABLE;
                MINOS=APOLLO_STABLE_TEST;
                break;
            case 4:
                BUS_URL = APOLLO_STABLE_TEST;
                POSEIDON = POSEIDON_STABLE_TEST;
                PANDORA = PANDORA_STABLE_TEST;
                HARE = HARE_STABLE_TEST;
                HADES = HADES_STABLE;
                MINOS = APOLLO_STABLE_TEST;
                EROS=EROS_STALE_TEST;
                break;
            case 3:
                BUS_URL = APOLLO_10;
                POSEIDON = POSEIDON_10;
                PANDORA = PANDORA_10;
                break;
            case 2:
                BUS_URL = APOLLO_150;
                POSEIDON = POSEIDON_150;
                PANDORA = PANDORA_170;
                ZUES = ZUES_10;
                break;
            case 1:
                BUS_URL = APOLLO_170;
                POSEIDON = POSEIDON_170;
                PANDORA = PANDORA_170;
                ZUES = ZUES_170;
                break;
            case 0:
                BUS_URL = APOLLO_STABLE;
                POSEIDON = POSEIDON_STABLE;
                PANDORA = PANDORA_STABLE;
                HARE = HARE_STABLE;
                HADES = HADES_STABLE;
                MINOS = APOLLO_STABLE;
                EROS = EROS_STABLE;
                break;
            default:
                break;
        }
    }

    /**
     * Must stay below the static block. Declared here, it reads BUS_URL after the switch; moved
     * above the block, it would read the default from before the switch ran.
     */
    public static String BUS_API_URL = BUS_URL + "/api/";
    public static String BUS_UPLOAD_URL = BUS_URL + "/upload/";

    /**
     * All user paths share the POSEIDON base chosen by the switch. PHOTO_URL extends the upload
     * path with a fixed download segment.
     */
    public static String USER_API_URL = POSEIDON + "/api/";
    public static String USER_URL = POSEIDON + "/user/";
    public static String USER_UPLOAD_URL = POSEIDON + "/upload/";
    public static String PHOTO_URL = POSEIDON+"/upload/download_head_photo/";
    public static String USER_POSEIDON = POSEIDON;

    /**
     * Red pack and merchant paths both sit on the PANDORA base, so one switch case moves both
     * together.
     */
    public static String REDPACK_URL = PANDORA + "/red/";
    public static String MERCHANT_URL = PANDORA + "/merchant/";

    /* hare */
    public static String HARE_API_URL=HARE;

    /* hades*/
    public static String HADES_TCCNEWS_URL=HADES+"/tccNews/";
    /**
     * The HADES paths use the base left by the switch. No case assigns anything but HADES_STABLE,
     * so these paths always start with that address.
     */
    public static String HADES_COMPLAINT_URL=HADES+"/complaint/";
    public static String HADES_FEEDBACK_URL=HADES+"/feedBack/";

}
