package com.evsatix.profiling;

/** Simple helper class to do profiling of eg. different implementations of the same task, eg. for performance testing */
public class ProfilerX  
{
  private long timeStart;
  private long timeEnd;
  /**
   * False by default, so the no-arg constructor measures in milliseconds. The flag sets the unit
   * of every stored time and of getDuration().
   */
  private boolean nanotime = false;

  
  
  /** Creates a new instance using milliseconds */
  public ProfilerX()
  {
    
  }
  
  
  
  /** Creates a new instance
   * @param useNanotime If true nanotime will be used, else milliseconds */
  public ProfilerX(boolean useNanotime)
  {
    this.nanotime = useNanotime;
  }
  
  
  
  /** Starts the profiling by storing the start time */
  public void start()
  {
    if (nanotime)
      this.timeStart = System.nanoTime();
    else
      this.timeStart = System.currentTimeMillis();
  }
  
  
  
  /** Starts the profiling and prints out the given message (see usage in {@link #stop(String)} )*/
  public void start(String msg)
  {
    System.out.println(msg);
    start();
  }
  


  /** Stops the profiling and prints out the given message, the time stop will be set stored (see usage in {@link #start()} ). Dont forget to start first!! */
  public void stop(String msg)
  {
    stop();
    System.out.println(msg+" - Duration: "+getDurationString());
  }
  
  
  
  /** Stops the profiling and stores the time stop. Dont forget to start first!  
   * @return The duration in ms or nanoseconds*/
  public long stop()
  {
    if (nanotime)
      this.timeEnd = System.nanoTime();
    else
      this.timeEnd = System.currentTimeMillis();
    return getDuration();
  }
  

  
  /** Returns a string with the profiled duration formatted as [xyz ms] */
  public String getDurationString()
  {
    // In nanotime mode the duration is divided by 1000000, so the string is always in ms. For
    // example, 2500000000 ns gives "[2500 ms]".
    if (nanotime)
      return "["+(getDuration()/1000000l)+" ms]";
    else
      return "["+(getDuration())+" ms]";
  }
  
  

  /** Returns a string with the profiled duration formatted as " mm:ss:hh" (minutes, seconds, hundredths) */
  public String getDuationStringSeconds()
  {
    long duration = getDuration();

    if (nanotime)
      duration /= (1000l*1000l);  // nanoseconds to milliseconds

    // For example, 125340 ms gives " 02:05:34": 2 minutes, 5 seconds, 34 hundredths. Minutes do
    // not wrap at 60.
    return String.format(" %02d:%02d:%02d",  duration/1000/60, (duration/1000)%60, (duration/10)%100);
  }
  
  
  
  /** Returns the profiled duration in ms or nanoseconds */
  public long getDuration()
  {
    // Before the first stop() timeEnd is 0, so the result only makes sense after start() followed
    // by stop().
    return timeEnd-timeStart;
  }

  

  public void log(String msg)
  {
    System.out.println(msg);
  }
}
