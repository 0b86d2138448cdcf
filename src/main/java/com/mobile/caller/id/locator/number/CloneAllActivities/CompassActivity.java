/*
 * Listens to the rotation vector sensor only between onResume and onPause. Each reading becomes a
 * compass heading that drives both a degree label and the rotation of the compass image. Each
 * resume also checks the location providers; if GPS and network are both off, it shows a dialog
 * that a tap outside cannot dismiss.
 */
package com.mobile.caller.id.locator.number.CloneAllActivities;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.mobile.caller.id.locator.number.R;

import app.ui.CompassCancelListener;
import app.ui.CompassLocationSettingsListener;

/**
 * Shows the heading from the device's rotation vector sensor, in degrees and as a turning compass picture.
 * With location off, a dialog offers the location settings or leaves.
 */
public class CompassActivity extends AppCompatActivity implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor rotationSensor;
    public LocationManager locationManager;
    public TextView headingView;
    public ImageView compassImage;
    /**
     * The last heading in degrees, from 0 up to but not including 360; it stays 0 when the device
     * has no rotation vector sensor.
     */
    public float heading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        headingView = findViewById(R.id.heading);
        compassImage = findViewById(R.id.compass_image);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Devices without the sensor get no readings, so the label and the picture keep their
        // layout contents.
        if (rotationSensor != null) {
            sensorManager.registerListener(this, rotationSensor, SensorManager.SENSOR_DELAY_UI);
        }
        // Checked on every resume, so returning from settings with location still off shows the
        // dialog again.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            new AlertDialog.Builder(this)
                    .setMessage("Location is disabled. Would you like to enable it?")
                    .setCancelable(false)
                    .setPositiveButton("Enable", new CompassLocationSettingsListener(this))
                    .setNegativeButton("Cancel", new CompassCancelListener(this))
                    .show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume so the sensor is not read while the screen is
        // hidden.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A 3 by 3 rotation matrix, the size getOrientation expects.
        float[] rotation = new float[9];
        float[] orientation = new float[3];
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        SensorManager.getOrientation(rotation, orientation);
        // The azimuth comes in radians from -pi to pi; adding 360 before the modulo maps it into 0
        // up to 360, so -90 becomes 270.
        heading = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        // Rounding can reach 360, as 359.6 does, so the second modulo shows it as 0.
        headingView.setText(Math.round(heading) % 360 + "\u00B0");
        // Turned against the heading so the picture keeps pointing north as the device turns.
        compassImage.setRotation(-heading);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
