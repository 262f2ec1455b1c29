// Stands in for appcompat-v7's AppCompatActivity (not available here); the app uses only FragmentActivity behaviour.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
