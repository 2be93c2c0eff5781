/*
 * Captures the List of Participant generic type so Gson can deserialize participant JSON into that
 * list.
 */
package com.sollaren.mobskin.roulette;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RandomWinnerSmallHolder$bind$participants$1 extends TypeToken<List<? extends Participant>> {
    RandomWinnerSmallHolder$bind$participants$1() {}
}
