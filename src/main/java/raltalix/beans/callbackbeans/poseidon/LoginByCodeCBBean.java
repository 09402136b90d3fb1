/*
 * A result type that adds a token string and a user id string. Both can only be read, because no
 * setters exist.
 */
package raltalix.beans.callbackbeans.poseidon;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

public class LoginByCodeCBBean extends CallbackBeanBase {
    private String token;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
