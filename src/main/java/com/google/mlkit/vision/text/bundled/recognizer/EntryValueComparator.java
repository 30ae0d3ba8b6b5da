package com.google.mlkit.vision.text.bundled.recognizer;

import java.util.Comparator;
import java.util.Map;

/**
 * A simple comparator that compares two {@link Map.Entry}s based on their values and ignores their
 * keys.
 */
public final class EntryValueComparator implements Comparator<Map.Entry<?, Integer>> {

  public static final EntryValueComparator INSTANCE = new EntryValueComparator();

  private EntryValueComparator() {}

  @Override
  public final int compare(Map.Entry<?, Integer> lhs, Map.Entry<?, Integer> rhs) {
    // A null value throws NullPointerException. Entries with equal values compare as 0 whatever
    // their keys, so their relative order depends on the sort used.
    return lhs.getValue().compareTo(rhs.getValue());
  }
}
