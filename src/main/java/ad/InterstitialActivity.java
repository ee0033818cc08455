/*
 * Requests and shows one interstitial ad per instance. showInterstitial stores the context and
 * builds a slot whose ids depend on ADManager.isNewUser, sized 300 by 300 dp. It hands the slot to
 * KAdInterstitial with a listener. When the ad closes or fails, the listener closes and destroys
 * the popup and reports to demo.Advertisement for the TableScreen type: 1 on close, 0 on failure.
 */
package ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.solretra.sdk.KAdSlot;
import com.solretra.sdk.interstitial.KAdInterstitial;
import com.solretra.sdk.interstitial.KAdInterstitialListener;

public class InterstitialActivity {
    private static final String TAG = "InterstitialActivity";

    public static final String JRTT_DEF_APPID = "YOUR_JRTT_APP_ID";

    public static final String JRTT_DEF_InterteristalPosID = "901121417";

    public static final String GDT_DEF_APPID = "YOUR_GDT_DEF_APP_ID";

    public static final String GDT_DEF_InterteristalPosID = "8575134060152130849";

    private Context  context;

    private KAdInterstitial interstitialView = null;

    /**
     * Closes the popup before destroying the SDK object. Both the close and the failure callbacks
     * call this.
     */
    private void  myClear(){
        interstitialView.closePopupWindow();
        interstitialView.destroy();

    }

    /**
     * context must be an Activity, because it is cast. It is stored first because createAdSlot
     * reads it for the dp-to-pixel conversion.
     */
    public void showInterstitial(Context context){
        this.context =context;
        KAdSlot mSoltInterstital = createAdSlot();
        interstitialView = new KAdInterstitial((Activity)context,mSoltInterstital,new KAdInterstitialListener() {
            @Override
            public void onADReceive() {
                Log.i(TAG, "InterstitialActivity onADReceive ");
            }

            @Override
            public void onADExposure() {
                Log.i(TAG, "InterstitialActivity onADExposure ");
            }

            @Override
            public void onADClicked() {
                Log.i(TAG, "InterstitialActivity onADClicked ");
            }

            @Override
            public void onADLeftApplication() {
                Log.i(TAG, "InterstitialActivity onADLeftApplication ");
            }

            @Override
            public void onADOpened() {
                Log.i(TAG, "InterstitialActivity onADOpened ");
            }

            @Override
            public void onADClosed() {
                Log.i(TAG, "InterstitialActivity onADClosed ");
                myClear();
                demo.Advertisement.closeAdvert(demo.Advertisement.AdvertType.TableScreen, 1);
            }

            @Override
            public void onADFailed(int code,String msg) {
                Log.i(TAG, "InterstitialActivity onADFailed "+code+" "+msg);
                myClear();
                demo.Advertisement.closeAdvert(demo.Advertisement.AdvertType.TableScreen, 0);
            }
        });

    }
    private KAdSlot createAdSlot(){
        KAdSlot mSoltInterstital = new KAdSlot();
        // The slot always marks the user as new. Only the ids below vary with ADManager.isNewUser.
        mSoltInterstital.setNewUser(true);
        mSoltInterstital.setSha1(ADManager.Sha1);
        mSoltInterstital.setDefAd(KAdSlot.DEF_GDTAD);

        if(ADManager.getInstance().isNewUser()){
            mSoltInterstital.setkAdId(ADManager.AdJuHeNewInteractionAd);
            mSoltInterstital.setDefAppId(ADManager.GDTAdNewAppId);
            mSoltInterstital.setDefSidId(ADManager.GDTAdNewInsertId);
        } else {
            mSoltInterstital.setkAdId(ADManager.AdJuHeOldInteractionAd);
            mSoltInterstital.setDefAppId(ADManager.GDTAdOldAppId);
            mSoltInterstital.setDefSidId(ADManager.GDTAdOldInsertId);
        }

        // Both sides are 300 dp, converted to pixels for this context by DemoUtil.dp2px.
        int imgWidth = DemoUtil.dp2px(context,300);
        int imgHeight = DemoUtil.dp2px(context,300);

        mSoltInterstital.setImgWidth(imgWidth);
        mSoltInterstital.setImgHeight(imgHeight);
        return mSoltInterstital;
    }

}
