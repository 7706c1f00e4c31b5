package com.pelmetra.gokovawindfree.app;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.pelmetra.gokovawindfree.R;
import com.pelmetra.gokovawindfree.data.WeatherContract;
import com.pelmetra.gokovawindfree.data.xml.WindData;
import com.pelmetra.gokovawindfree.dialogs.GoProDialog;

/**
 * Base fragment with common functionality.
 *
 */
public abstract class TabBaseFragment extends AdFragment {

    /**
     * Set from the host activity in onAttach; requestUpdate forwards every refresh through it.
     */
    public Callback callback;
    public FrameLayout helpLayer;

    public WindData windData = null;

    /**
     * helpLayerVisible changes only when a fade finishes, while helpLayerAnimating blocks a second
     * toggle during a running fade.
     */
    public boolean helpLayerVisible;
    public boolean helpLayerAnimating;
    public boolean playServicesAvailable;

    /**
     * Read in onCreate from config_shortAnimTime and used whenever showHelpLayer receives -1.
     */
    public int animationDuration;


    /**
    * Asks the callback to fetch weather-data
    */
    public void requestUpdate(){
        callback.onUpdateRequested();
    }

    /**
     * Initialize the helplayer
     */
    public void initHelpLayer(){
        // Starts hidden; showHelpLayer fades it in and out from here.
        helpLayer.setVisibility(View.GONE);
        helpLayer.setOnClickListener(new HelpLayerClickListener(this));
    }

    /**
     * Creates the cursor for loading the database-values
     *
     * @return - the created cursorloader
     */
    public android.support.v4.content.Loader createCursorLoader() {
        // Built the same way as the URI the service updates, so the provider's change
        // notifications reach this loader.
        Uri contentUri = Uri.parse(WeatherContract.weatherUri + "/");
        // These names must match the columns created in WeatherDatabaseHelper.
        String[] projection = {
                WeatherContract._ID,
                "weatherdata_id",
                "date",
                "time",
                "temperature",
                "speed",
                "direction",
                "airpressure",
                "maxwindspeed",
                "maxtemp",
                "averagewindspeed",
                "winddirectionname"

        };
        // query for id=1 (only gokova weather)
        String selection = WeatherContract._ID + "=?";
        // Only the row with _ID 1 is read; the service writes its updates to that same row.
        String[] selectionArgs = new String[]{
                "1"
        };
        return new android.support.v4.content.CursorLoader(
                getActivity(),
                contentUri,
                projection,
                selection,
                selectionArgs,
                null);
    }

    /**
    * Checks if google play services are available. Prompts the user to download/install/update Google Play Services
    * if not installed/up to date. If not possible, shows a message and finishes the activity.
    */
    public void checkPlayServices(){
        // Zero is read as available, here and in onCreate.
        int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        if (errorCode != 0){
            if (GooglePlayServicesUtil.isUserRecoverableError(errorCode)) {
                Dialog dialog = GooglePlayServicesUtil.getErrorDialog(errorCode, getActivity(), 42);
                dialog.setOnCancelListener(new DialogCancelListener(this));
                dialog.show();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.common_google_play_services_unsupported_text), Toast.LENGTH_LONG).show();
                // With no dialog to offer, the host activity is closed.
                getActivity().finish();
            }
        }

        // dialog.show() does not block, so this reflects the state before the user acts on the
        // dialog.
        playServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity()) == 0;
    }

    /**
     * Shows the helplayer over all content, or hides it if it is visible
     *
     * @param delay A custom animation duration. Pass -1 to use android.R.integer.config_shortAnimTime.
     */
    public void showHelpLayer(int delay){
        // Toggles are ignored while a fade runs; the animation listeners clear the flag when it
        // ends.
        if (!helpLayerAnimating){
            helpLayerAnimating = true;
            int duration = (delay == -1)? animationDuration : delay;

            // Fade out; AnimationHideListener sets the layer to GONE at the end.
            if(helpLayerVisible){
                helpLayer.setVisibility(View.VISIBLE);
                helpLayer.animate()
                        .alpha(0f)
                        .setDuration(duration)
                        .setListener(new AnimationHideListener(this));
            } else {
                // Alpha goes to 0 before the layer becomes visible, so it does not flash at full
                // opacity before fading in.
                helpLayer.setAlpha(0f);
                helpLayer.setVisibility(View.VISIBLE);
                helpLayer.animate()
                        .alpha(1f)
                        .setDuration(duration)
                        .setListener(new AnimationShowListener(this));
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
    super.onAttach(activity);
        // Make sure that container activity implement the callback interface
        try{
            // A host that does not implement Callback fails here, at attach time.
            callback = (Callback)activity;
        } catch (ClassCastException e){
            throw new ClassCastException(activity.toString() + " must implement TabBaseFragment.Callback");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called for the fragment.
        setHasOptionsMenu(true);

        playServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity()) == 0;
        animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Cleared first so that items already added by the activity or another tab are not
        // duplicated.
        menu.clear();
        inflater.inflate(R.menu.main_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()){
            case R.id.idMenuUpdate:
                requestUpdate();
                break;

            case R.id.idMenuHelp:
                showHelpLayer(-1);
                break;

            case R.id.idMenuGoPro:
                GoProDialog.newInstance().show(getChildFragmentManager(), "goprodialog");
                break;

            default: return super.onOptionsItemSelected(item);
        }
        // Returning true marks the item as handled.
        return true;
    }

    @Override public void onPause() {
        super.onPause();
        // The layer is hidden with the flag, so the next toggle fades it in.
        helpLayerVisible = false;
        helpLayer.setVisibility(View.GONE);
    }

    /**
     * Implemented by the host activity, GokovaWindMainSidebar.
     */
    public interface Callback {

        /** Asks the bound service to fetch new weather data. */
        void onUpdateRequested();

        void showUpdateProgress();

        void resetRefreshButton();

        /** Called after every finished load of the weather data. */
        void onDataLoaded();
    }

}
