package app.wrap;

import static org.junit.Assert.assertEquals;

import analytics.ConsentSource;
import analytics.ConsentType;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentStatesTest {
    @Test
    public void serialisesAndParsesStates() {
        TaggedHolder states = new TaggedHolder(27);
        states.putState(ConsentType.AD_STORAGE, ConsentSource.TCF);
        states.setStateFromCode(ConsentType.AD_USER_DATA, 30);
        assertEquals("12040", states.toString());
        assertEquals("12040", TaggedHolder.parseStates("12040").toString());
        assertEquals("10033", TaggedHolder.parseStates("1x?33").toString());
    }

    @Test
    public void mapsEveryCode() {
        int[] codes = {-30, -20, -10, 0, 30, 10};
        ConsentSource[] sources = {ConsentSource.TCF, ConsentSource.API, ConsentSource.MANIFEST,
                ConsentSource.API, ConsentSource.INITIALIZATION, ConsentSource.UNSET};
        TaggedHolder states = new TaggedHolder(27);
        for (int i = 0; i < codes.length; i++) {
            states.setStateFromCode(ConsentType.ANALYTICS_STORAGE, codes[i]);
            assertEquals(sources[i], ((Map) states.target).get(ConsentType.ANALYTICS_STORAGE));
        }
    }

    @Test
    public void shortOrUnversionedStringsGiveNoStates() {
        for (String s : new String[] {"", "1222", "22222"}) {
            assertEquals("10000", TaggedHolder.parseStates(s).toString());
        }
    }
}
