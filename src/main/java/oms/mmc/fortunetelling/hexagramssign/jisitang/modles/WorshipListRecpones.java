package oms.mmc.fortunetelling.hexagramssign.jisitang.modles;

/**
 * One page of halls the user worshipped at (/api/apphome/worshipList). Its rows have the same
 * fields as a page of collected halls.
 */
public class WorshipListRecpones extends CollectionListRespones {
}
