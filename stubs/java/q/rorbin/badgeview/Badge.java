// Stand-in for BadgeView's Badge chain (see QBadgeView).
package q.rorbin.badgeview;

import android.view.View;

/**
 * Declares only these chained setters, fewer than the library's Badge, which also has methods such
 * as setBadgeText and hide.
 */
public interface Badge {

    Badge bindTarget(View target);

    Badge setBadgeNumber(int number);

    Badge setBadgePadding(float padding, boolean isDp);

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDp);

    Badge setBadgeBackgroundColor(int color);

    Badge stroke(int color, float width, boolean isDp);

    Badge setShowShadow(boolean showShadow);
}
