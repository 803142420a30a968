package e.v.d.a.c;

public interface MultiItemEntity {

    int getItemType();
}
