/*
 * Adapts BuildInfoEntity to the adapter library's sectioned lists: the two-argument constructor
 * builds a header row carrying only text, and the one-argument constructor builds an item row
 * holding an entity.
 */
package com.calnotec.loupan.hn.modle.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class BuildInfoSection extends SectionEntity<BuildInfoEntity> {

    public BuildInfoSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public BuildInfoSection(BuildInfoEntity entity) {
        super(entity);
    }
}
