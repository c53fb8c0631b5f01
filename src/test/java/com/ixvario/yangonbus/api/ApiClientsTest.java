package com.ixvario.yangonbus.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixvario.yangonbus.model.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiClientsTest {

    @Test
    public void anAnswerThatIsNoJsonArrayReachesTheScreenOnceAsAFailure() {
        BaseApiClient[] clients = {new BusServiceApiClient(), new BusStopApiClient(), new RouteApiClient(),
                new UsefulInfoApiClient()};
        for (BaseApiClient client : clients) {
            List<ArrayList<Item>> results = new ArrayList<>();
            client.parseResponse("<html>Bad gateway</html>", results::add);
            assertEquals(1, results.size());
            assertNull(results.get(0));
        }
    }
}
