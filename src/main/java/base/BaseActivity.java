package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common superclass of the emoji screens; everything they use comes from AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
