package com.ft.common.weidght.bodan;

/**
 * One row of the add-to-playlist dialog. count and favorites come from the server; type is set
 * by the client: 1 the "new playlist" row, 2 the liked-songs list, 3 any other playlist.
 */
public class AddBdBaseBean {
    private int count;
    private FavorityBean favorites;
    private int type;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public FavorityBean getFavorites() {
        return favorites;
    }

    public void setFavorites(FavorityBean favorites) {
        this.favorites = favorites;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class FavorityBean {
        private long id;
        private String title;
        private String thumbPath;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getThumbPath() {
            return thumbPath;
        }
    }
}
