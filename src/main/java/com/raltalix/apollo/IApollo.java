/*
 * Declares two Apollo queries, each taking one input bean and returning nothing to its caller.
 */
package com.raltalix.apollo;

import raltalix.beans.inputbeans.apollo.QueryBusByBusNoInput;
import raltalix.beans.inputbeans.apollo.QueryRoadPointByIdInput;

public interface IApollo {
    void queryRoadPointById(QueryRoadPointByIdInput input);

    void queryBusByBusNo(QueryBusByBusNoInput input);
}
