/*
 * Response shape for a road-point query by id: data holds an rModel with four lists, road points
 * and stations, each split into a forward and a back direction. Road points carry only latitude
 * and longitude, while stations add an id and a name. Each list element wraps its values in an
 * attrs object, so reading one coordinate takes getRModel, a list getter, getAttrs and the
 * coordinate getter in turn. Every getter returns its field as held, which stays null until
 * something assigns it, so callers should check before iterating.
 */
package raltalix.beans.callbackbeans.apollo;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

import java.util.List;

public class QueryRoadPointByIdCBBean extends CallbackBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private RModelBean rModel;

        public RModelBean getRModel() {
            return rModel;
        }

        /**
         * Nothing here ties the length of a road-point list to the matching station list, so the
         * four lists may differ in size.
         */
        public static class RModelBean {
            private List<ForwardRoadPointListBean> forwardRoadPointList;
            private List<BackRoadPointListBean> backRoadPointList;
            private List<ForwardStationListBean> forwardStationList;
            private List<BackStationListBean> backStationList;

            public List<ForwardRoadPointListBean> getForwardRoadPointList() {
                return forwardRoadPointList;
            }

            public List<BackRoadPointListBean> getBackRoadPointList() {
                return backRoadPointList;
            }

            public List<ForwardStationListBean> getForwardStationList() {
                return forwardStationList;
            }

            public List<BackStationListBean> getBackStationList() {
                return backStationList;
            }

            /**
             * Forward road point: one coordinate read through getAttrs().getLatitude() and
             * getLongitude().
             */
            public static class ForwardRoadPointListBean {
                private AttrsBeanX attrs;

                public AttrsBeanX getAttrs() {
                    return attrs;
                }

                /**
                 * Same two fields as AttrsBeanXX, but the classes are distinct types, so code
                 * handling both directions cannot take them through one shared parameter type.
                 */
                public static class AttrsBeanX {
                    private double latitude;
                    private double longitude;

                    public double getLatitude() {
                        return latitude;
                    }

                    public double getLongitude() {
                        return longitude;
                    }
                }
            }

            /**
             * Back-direction road point with the same layout as ForwardRoadPointListBean.
             */
            public static class BackRoadPointListBean {
                private AttrsBeanXX attrs;

                public AttrsBeanXX getAttrs() {
                    return attrs;
                }

                public static class AttrsBeanXX {
                    private double latitude;
                    private double longitude;

                    public double getLatitude() {
                        return latitude;
                    }

                    public double getLongitude() {
                        return longitude;
                    }
                }
            }

            /**
             * Forward station: its attrs adds a String id and name to the coordinates.
             */
            public static class ForwardStationListBean {
                private AttrsBean attrs;

                public AttrsBean getAttrs() {
                    return attrs;
                }

                /**
                 * Same four fields as AttrsBeanXXX in BackStationListBean, but a separate type.
                 */
                public static class AttrsBean {
                    private String id;
                    private String name;
                    private double latitude;
                    private double longitude;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public double getLatitude() {
                        return latitude;
                    }

                    public double getLongitude() {
                        return longitude;
                    }
                }
            }

            /**
             * Back-direction station with the same layout as ForwardStationListBean.
             */
            public static class BackStationListBean {
                private AttrsBeanXXX attrs;

                public AttrsBeanXXX getAttrs() {
                    return attrs;
                }

                public static class AttrsBeanXXX {
                    private String id;
                    private String name;
                    private double latitude;
                    private double longitude;

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public double getLatitude() {
                        return latitude;
                    }

                    public double getLongitude() {
                        return longitude;
                    }
                }
            }
        }
    }
}
