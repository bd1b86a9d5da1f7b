package compat;

import androidx.appcompat.app.AppCompatActivity;

/** AppCompatActivity under the name the sticker screens extend. */
public class CompatActivity extends AppCompatActivity {
}
