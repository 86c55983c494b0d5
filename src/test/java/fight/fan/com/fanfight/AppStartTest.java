package fight.fan.com.fanfight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.utills.MoneyHelper;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationFromManifestHoldsItsContext() {
        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getAppContext());
        assertEquals("1.5 k", MoneyHelper.withSuffix(1500));
    }
}
