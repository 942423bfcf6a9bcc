/*
 * Wraps a tag map so callers get it read-only.
 */
package com.newland.mtypex.tlv.emv.dictionary;

import com.newland.mtype.module.common.emv.EmvTagInfo;

import java.util.Collections;
import java.util.Map;

/**
 * The EMV tags the SDK knows, by tag number.
 */
public class TagDictionary {
    private final Map<Integer, EmvTagInfo> tags;

    public TagDictionary(Map<Integer, EmvTagInfo> tags) {
        // A view, not a copy: changes to the passed map still show through getTags.
        this.tags = Collections.unmodifiableMap(tags);
    }

    public Map<Integer, EmvTagInfo> getTags() {
        return tags;
    }
}
