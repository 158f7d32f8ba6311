package entity;

// TEMPORARY until the database layer lands.
public class HistoryItem {
    public boolean finished;
    public String mimeType;
    public String path;
}
