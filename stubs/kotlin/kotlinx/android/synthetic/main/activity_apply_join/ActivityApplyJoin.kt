// Stand-in for the Kotlin Android Extensions' synthetic views of layout activity_apply_join (the
// compiler plugin that made them is gone from current Kotlin): the one view AplyJoinActivity uses,
// looked up by its id on the Activity.
package kotlinx.android.synthetic.main.activity_apply_join

import android.app.Activity
import android.webkit.WebView
import com.cyranex.cct.raltalix.com.cctsld.R

val Activity.receiving_point_web_content: WebView?
    get() = findViewById(R.id.receiving_point_web_content)
