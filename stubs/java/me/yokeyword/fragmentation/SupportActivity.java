// Stand-in for the Fragmentation library's SupportActivity: the app only extends it and calls
// plain Activity API on it, so it is an AppCompatActivity.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {
}
