/*
 * Declares the two car lookups. In Geo, each result arrives through the callback held by the input
 * bean.
 */
package raltalix.com.geo;

import raltalix.beans.inputbeans.geo.QueryCarPositionInput;
import raltalix.beans.inputbeans.geo.QueryNearbyCarInput;

public interface IGeo {
    void queryNearbyCar(QueryNearbyCarInput input);

    void queryCarPosition(QueryCarPositionInput input);
}
