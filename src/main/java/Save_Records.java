/*
 * Holds one best-time entry, a player name and its elapsed milliseconds; it is Serializable so the
 * puzzle can write ten entries to records.dat and read them back.
 */
import java.io.Serializable;

public class Save_Records implements Serializable {

private String name  = "Anonymous";
private String time = " ";
/**
 * A default entry counts as one hour, so any win faster than that takes its place in the ranking.
 */
private long milli = 3600000; // declare 1 hour..

public Save_Records( String nm, long ml ) {
super();
name = nm;
milli = ml;
}

public Save_Records() { super(); }

public String getName() { return name; }

public String getTime() { return time; }

public long getMilli() { return milli; }

public void setName( String nm ) { name = nm; }

public void setTime( String tm ) { time = tm; }

public void setMilli( long ml ) { milli = ml; }

}
