/*
 * Nests DataEntity, ForumsEntity and SubforumEntity three levels deep; only the inner two hold
 * data, a list of subforums, each with a fid string and an isfavor int.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * All forum plates, grouped under their parents.
 */
public class ResultAllForumEntity implements Serializable {
    public static class DataEntity implements Serializable {
        public static class ForumsEntity implements Serializable {
            public List<SubforumEntity> subforum;

            public List<SubforumEntity> getSubforum() {
                return subforum;
            }

            public static class SubforumEntity implements Serializable {
                public String fid;
                public int isfavor;

                public String getFid() {
                    return fid;
                }

                public int getIsfavor() {
                    return isfavor;
                }

                /**
                 * Isfavor is the only field in the tree with a setter, so a plate's flag can be
                 * changed in place without reloading the whole tree.
                 */
                public void setIsfavor(int isfavor) {
                    this.isfavor = isfavor;
                }
            }
        }
    }
}
