package com.obvivia.util;

/**
 * <p>The <code>Profiler</code> class is a simple codebase benchmarking tool.  It
 * runs one or more executions of a repetitive task for a predetermined length of
 * time within a dedicated thread.  When sampling is complete, a simple linear
 * regression is performed on the sampling data in order to estimate a function
 * <i>t(x)</i> of the form:</p>
 *
 * <div align="center">
 * <font size=+1><i>t</i>(<i>x</i>) = <i>c</i><sub>1</sub><i> x</i> + <i>c</i><sub>2</sub></font><br>
 * <font size=-1><i>t</i> = elapsed time, <i>x</i> = number of iterations</font>
 * </div>
 *
 * <p>Linear regression is performed via the following approximation:
 * given a set <b>X</b> of iteration counts <i>x<sub>i</sub></i>, i = 1, 2, . . .N and
 * the corresponding set <b>Y</b> of timing measurements <i>y<sub>i</sub></i>, i = 1, 2, . . .N,
 * the estimation of <i>t</i>(<i>x</i>) is found by the ordinary least squares
 * procedure of minimizing the <code>SUM [y<sub>i</sub> - t(x<sub>i</sub>)]<sup>2</sup></code>.</p>
 *
 * <p>It is important to note following facts:
 * <ol>
 * <li> Empirical measurements are biased by the cost of establishing
 *    the timing loop itself.
 *
 * <li> The method employed for estimating the bias works best for cases where the
 *    instantaneous cost per iteration doesn't vary much within the sampling
 *    period.
 *
 * <li> Results are affected by all environmental factors that come into play when
 *    the timing task is being performed by the JVM.  These include the default
 *    thread priority and the priority of the calling thread during sampling,
 *    other processes running on the CPU, and other threads that are running
 *    within the JVM.
 * </ol></p>
 *
 * <p>The <code>Profiler.Task</code> class should be sub-classed by the user by
 * overriding the codeToProfile() method.
 *
 * <p><b>Code Example:</b></p>
 * <pre>
 * Profiler.Task my_task = new Profiler.Task(){
 *    public void codeToProfile(){ ... }
 * };
 * 
 * Profiler prof = new Profiler();
 *
 * prof.enableDebugging();  // Get some verbose feedback
 * prof.enableExclusive();  // Run sampling loop at max priority
 * prof.setWarmupTime(5000);
 * prof.setSamplingTime(5000);
 * prof.setNumberOfSamples(5);
 * prof.setSamplingMode(Profiler.SAMPLING_CUMULATIVE);
 *
 * Profiler.Result result = prof.profile(my_task); 
 *
 * System.out.println("Average iterations/ms = " + 1. / result.averageTiming());
 * </pre>
 *
 * <p>
 * For a method <code>codeToProfile()</code> which throws a
 * checked exception called <code>MyException</code> the
 * <code>Profiler.Task</code> sub-class may wrap the exception in a
 * RuntimeException by overriding the protected method <code>timingLoop()</code>
 * like so:
 *
 * <pre>
 *    protected void timingLoop() throws Exception {
 *       while (running) { //terminate() sets running to false
 *
 *           try{
 *               codeToProfile();
 *           }catch(MyException e){
 *               throw new RuntimeException("MyException print stack ", e);
 *           }
 *           iterations++;
 *       }
 *    }
 * </pre>
 * </p>
 *
 * <p>The nested <code>Profiler.Result</code> class stores the results of the
 * samplings, both directly as the quantities measured, and as estimated
 * by linear regression.  Note that the estimated quantities may vary considerably
 * from a simple average of samplings.
 *
 * <p><b>Sampling Modes</b></p>
 *
 * <p>SAMPLING_POLL - the task is run once, and the elapsed time and number of
 * iterations are recorded after each sampling time interval.
 * </p>
 *
 * <p>SAMPLING_INCREMENTAL - the task is run once per sample for a fixed sampling
 * time <i>T</i>.  The samples are accumulated before the regression is performed.
 * </p>
 *
 * <p>SAMPLING_CUMULATIVE - the task is run once per sample, and the sampling time
 * <i>T</i><sub><i>n</i></sub> for each successive sample increases as
 * <i>T</i><sub><i>n</i></sub> = <i>nT</i><sub><i>d</i></sub>, <i>n</i> = 1, . . ., <i>N</i>,
 * where <i>T</i><sub><i>d</i></sub> is the sampling time.
 */
public class Profiler {

  /**
   * Allowed values for setSamplingMode; any other value is rejected.
   */
  public static final int SAMPLING_POLL        = 1;
  public static final int SAMPLING_INCREMENTAL = 2;
  public static final int SAMPLING_CUMULATIVE  = 3;

  //
  // Instance variables...
  //
  protected int mSamplingTime      = 5000;  //5 sec
  /**
   * Also sets the length of the two sample arrays, which setNumberOfSamples reallocates.
   */
  protected int mSamples           = 5;
  protected int mWarmup            = 5000;  //5 sec
  protected int mSamplingMode      = SAMPLING_POLL;
  protected boolean mExclusive     = true;
  protected boolean mDebugging     = false;
  /**
   * Filled during profile(), then handed to the Result and replaced by fresh arrays.
   */
  protected int[] mTaskTimeStamps  = null;
  protected int[] mTaskIterations  = null;
  /**
   * Null after a successful profile(); otherwise holds the exception thrown by the task.
   */
  protected Exception mExitStatus  = null;

  //
  // Constructors
  //
  /**
   * Constructs a profiler with the given sampling parameters
   */
  public Profiler( int samplingTime,     //<--time in ms
                   int numberOfSamples,  //<-- number of samples
                   int warmupTime,       //<-- time in ms
                   int samplingMode,     //<-- SAMPLING_POLL, SAMPLING_INCREMENTAL or SAMPLING_CUMULATIVE
                   boolean exclusive ) { //<--whether to run loop at max priority

    // Each setter validates its argument, so bad constructor values throw
    // IllegalArgumentException.
    setSamplingTime( samplingTime );
    setNumberOfSamples( numberOfSamples );
    setWarmupTime( warmupTime );
    setSamplingMode( samplingMode );
    setExclusive( exclusive );
  }
  /**
   * Default constructor
   */
  public Profiler(){
    this( 5000, 5, 5000, SAMPLING_POLL, true );
  }

  //
  // Getters and setters for instance variables
  //
  /**
   * Time interval for each sampling of the timing loop
   */
  public int samplingTime(){
    return this.mSamplingTime;
  }

  /**
   * Set the time interval for each sampling of the timing loop
   * @param time is the sampling time in milliseconds
   */
  public void setSamplingTime( int time ){
    // Must be positive, because Thread.join(0) waits without limit and the timing loop only ends
    // on terminate().
    if ( time <= 0 )
      throw new IllegalArgumentException( "bad sampling time: " + time );

    this.mSamplingTime = time;
  }

  /**
   * Number of samples to take
   */
  public int numberOfSamples(){
    return mSamples;
  }

  /**
   * Set the number of samples to take
   * 
   * @param n is the number of samples
   */
  public void setNumberOfSamples( int n ){
    if ( n <= 0 )
      throw new IllegalArgumentException( "bad number of samples: " + n );

    this.mSamples = n;
    this.mTaskTimeStamps = new int[ this.mSamples ];
    this.mTaskIterations = new int[ this.mSamples ];
  }

  /**
   * Get the warmup time interval in milliseconds 
   */
  public int warmupTime(){
    return this.mWarmup;
  }

  /**
   * Set warmup time interval for warming up of the timing loop
   * @param time is the warmup time in milliseconds
   */
  public void setWarmupTime( int time ){
    // Zero is allowed here because profile() skips the warmup run entirely when mWarmup is 0.
    if ( time < 0 )
      throw new IllegalArgumentException( "bad warmup time: " + time );
    
    this.mWarmup = time;
  }

  /**
   * Mode of sampling
   */
  public int samplingMode(){
    return this.mSamplingMode;
  }

  /**
   * Set sampling mode: SAMPLING_POLL, SAMPLING_INCREMENTAL or SAMPLING_CUMULATIVE
   * @param mode is the sampling mode
   */
  public void setSamplingMode( int mode ) {
    if ( mode != SAMPLING_POLL && mode != SAMPLING_INCREMENTAL && mode != SAMPLING_CUMULATIVE )
      throw new IllegalArgumentException( "bad sampling mode: " + mode );
    
    this.mSamplingMode = mode;
  }

  /**
   * Is sampling loop running at maximum priority or at the default priority
   */
  public boolean isExclusive(){
    return this.mExclusive;
  }

  /**
   * Set to run the sampling loop at maximum priority or at the default priority
   * @param tf is the boolean value whether loop runs exclusively
   */
  public void setExclusive( boolean tf ){
    this.mExclusive = tf;
  }
  public void enableExclusive(){
    this.mExclusive = true;
  }
  public void disableExclusive(){
    this.mExclusive = false;
  }
  /**
   * Get the exit status which can be used to verify that the sampling was successful
   */
  public Exception exitStatus(){
    return this.mExitStatus;
  }

  //
  // Instance methods/debugging knob
  //
  /**
   * Enable debugging prints to stdout
   */
  public void enableDebugging(){
    mDebugging = true;
  }
  /**
   * Turn off debugging prints to stdout
   */
  public void disableDebugging(){
    mDebugging = false;
  }

  //
  // Profiling method
  //
  /**
   * Use a timing loop to sample the number of iterations performed and elapsed time
   * using the input sampling parameters. If sampling is successful, a Result object
   * is returned containing the sampling data. If sampling fails, null is returned
   * and the reason for failure can be ascertained by calling the method exitStatus()
   * 
   * @param task is the Profiler.Task executable. 
   * @return Result of successful sampling of 'Task'
   */
  public Result profile( Task task ){
    // Warmup uses the same Task instance; run() resets its counters, so warmup iterations never
    // reach the samples.
    if ( mWarmup > 0 ){ //warmup
      if ( mDebugging ) System.out.print("//Warming up the loop ... ");
      
      mExitStatus = runTask( task, mWarmup );

      if ( mDebugging ) System.out.println("done, " + task.elapsed() + " ms");
    }

    //do sampling here
    int tot_t = 0;
    int tot_i = 0;
    int n = 0;
    // Poll mode uses one thread and records snapshots; the other modes start a new run per sample.
    boolean multi_sample = (mSamplingMode != SAMPLING_POLL);

    if ( multi_sample ){
      int timeslice = mSamplingTime; //(initial) local sampling time

      if ( mDebugging ) System.out.print( "//Sampling ..." );

      for ( ; n < mSamples; ++n ){
        mExitStatus = runTask( task, timeslice );

        if ( mDebugging ) System.out.print( " " + n );

        // Sampling stops at the first failed run, and profile() then returns null.
        if ( mExitStatus != null ) break; //task threw exception
        
        // The run has ended, so elapsed() returns its full duration; the long value is narrowed to
        // int.
        mTaskTimeStamps[ n ] = (int) task.elapsed();
        mTaskIterations[ n ] = (int) task.iterations();

        tot_t += mTaskTimeStamps[ n ];
        tot_i += mTaskIterations[ n ];

        // Sample n runs for (n+1) times the sampling time. With the defaults this gives 5000,
        // 10000, … 25000 ms, or 75000 ms in total.
        if ( mSamplingMode == SAMPLING_CUMULATIVE )
          timeslice += mSamplingTime; //increment sampling time 
      }

      if ( mDebugging ) System.out.println(" done");

    }else{ //polling of a single run
      if( mDebugging ) System.out.print("//Begin polling ... ");

      // Snapshots are taken within one run, so each entry is a running total and the last entry
      // holds the whole run.
      mExitStatus = runTask( task, mSamplingTime, mSamples );
      if ( mExitStatus == null ){
        tot_t = mTaskTimeStamps[ mSamples - 1 ];
        tot_i = mTaskIterations[ mSamples - 1 ];
      }

      if ( mDebugging ) System.out.println("done, " + task.elapsed() + " ms");
    }
    if ( mExitStatus == null ){
      // Only incremental data is flagged, so Result sums the independent runs into cumulative
      // points before the fit.
      Result ret = new Result( mTaskTimeStamps, mTaskIterations, tot_t, tot_i, (mSamplingMode == SAMPLING_INCREMENTAL) );
      
      //re-initialize arrays for next use
      mTaskTimeStamps = new int[ mSamples ];
      mTaskIterations = new int[ mSamples ];
      
      return ret;
    }
    
    return null; //profiling failed due to exit status stored in mExitStatus
  }

  /*
   * Run a timing task to completion in a separate thread
   */
  protected Exception runTask( Task task, int max_time ){
    // A new thread per run; the same Task object is reused, and run() resets its state each time.
    Thread minion = new Thread( task );
    int base_priority = Thread.currentThread().getPriority();

    if ( mExclusive ){
      // The waiting thread is raised too, so it wakes on time to stop the task. Its priority is
      // restored afterwards.
      Thread.currentThread().setPriority( Thread.MAX_PRIORITY );
      minion.setPriority( Thread.MAX_PRIORITY );
    }

    minion.start();

    try{
      // Returns after max_time, or earlier if the task ends on its own, for example by throwing.
      minion.join( max_time );
      task.terminate();     //signals sampling to stop
      // Unbounded wait: this blocks until the current codeToProfile() call returns.
      minion.join();        //waits for sampling to stop
    }catch( InterruptedException e ){
      task.terminate();     //signals sampling to stop
      Thread.currentThread().interrupt();
      if ( mExclusive )
        Thread.currentThread().setPriority( base_priority );
      return e;
    }

    if ( mExclusive )
      Thread.currentThread().setPriority( base_priority );

    Exception status = task.exitStatus();
    
    return status;
  }
  /*
   * Run a timing task in a separate thread, recording its progress after each interval
   */
  protected Exception runTask( Task task, int interval, int times ){
    Thread minion = new Thread( task );
    int base_priority = Thread.currentThread().getPriority();

    if ( mExclusive ){
      Thread.currentThread().setPriority( Thread.MAX_PRIORITY );
      minion.setPriority( Thread.MAX_PRIORITY );
    }

    minion.start();

    try{
      for ( int i = 0; i < times; i++ ){
        // If the task has already ended, join returns at once and the remaining snapshots repeat
        // its final counts.
        minion.join( interval );
        mTaskIterations[ i ] = (int) task.iterations();
        mTaskTimeStamps[ i ] = (int) task.elapsed();
      }
      
      task.terminate(); //signals sampling to stop
      minion.join();    //waits for sampling to stop
    }catch( InterruptedException e ){
      task.terminate(); //signals sampling to stop
      Thread.currentThread().interrupt();
      if ( mExclusive )
        Thread.currentThread().setPriority( base_priority );
      return e;
    }

    if ( mExclusive )
      Thread.currentThread().setPriority( base_priority );

    Exception status = task.exitStatus();
    
    return status;
  }

  //
  //Result class
  //
  public static class Result{

    protected int[] mTimeStamps       = null;  //timestamp for each sample
    protected int[] mIterations       = null;  //iterations for each sample
    protected boolean mDataIsSingular = false; //whether samples are accumulated (incremental mode)
    protected int mTotalTime          = 0;     //absolute
    protected int mTotalIterations    = 0;     //absolute
    protected double mIterationTiming = 0;     //average
    protected double mEstimatedBias   = 0;     //average

    /*
     * this constructor must be called from the enclosing instance
     */
    protected Result( int[] timeStamps,
                      int[] iterations,
                      int total_time,
                      int total_iterations,
                      boolean useIncremental ){
      if ( timeStamps == null || iterations == null )
        throw new NullPointerException( "unexpected null argument" );
      
      if ( timeStamps.length != iterations.length )
        throw new IllegalArgumentException("'timeStamps' and 'iterations' have different length");

      mTimeStamps = timeStamps;
      mIterations = iterations;
      mTotalTime = total_time;
      mTotalIterations = total_iterations;
      mDataIsSingular = useIncremental;

      average();
    }

    /**
     * Least-squares fit of t = c1*x + c2 over (iterations, time) points. Example: (100,10),
     * (200,18), (300,26) give denom 60000, slope 0.08 ms per iteration and bias 2 ms.
     */
    protected void average(){
      int N = numberOfSamples();
      
      if ( N > 1 ){
        double s_t = 0;
        double s_i = 0;
        double s2_i = 0;
        double sti = 0;
        double mt = 0;  //temp iteration timing
        double mi = 0;  //temp iterations

        for ( int n = 0; n < N; ++n ){
          // Running sums turn per-run samples into cumulative points, like those of the other
          // modes.
          if ( mDataIsSingular ) { //incremental data
            mt += mTimeStamps[ n ];
            mi += mIterations[ n ];
          }else{
            mt = mTimeStamps[ n ];
            mi = mIterations[ n ];
          }
          s2_i += (mi * mi);
          s_i += mi;
          s_t += mt;
          sti += (mt * mi);
        }
        // Zero when every sample has the same iteration count; the double division then yields
        // Infinity or NaN.
        double denom = (N * s2_i) - s_i * s_i;
        mIterationTiming = ((N * sti)  - (s_i * s_t)) / denom;
        mEstimatedBias   = ((s_t * s2_i) - (sti * s_i)) / denom;
      }else{
        // A single sample cannot give a slope, so a plain ratio is used; zero iterations yield
        // Infinity or NaN.
        mIterationTiming = ((double) mTotalTime / mTotalIterations);
        mEstimatedBias = 0;
      }
    }

    public int numberOfSamples(){
      return this.mTimeStamps.length;
    }

    /**
     * Returns the stored array itself, so changes by the caller also affect residuals().
     */
    public int[] timeStampStatistics(){
      return mTimeStamps;
    }

    public int[] iterationStatistics(){
      return mIterations;
    }

    public int totalTime(){
      return mTotalTime;
    }

    public int totalIterations(){
      return mTotalIterations;
    }

    /**
     * Average time per iteration by linear approximation
     */
    public double averageTiming(){
      return mIterationTiming;
    }

    /**
     * Estimated bias by least squares approximation
     */
    public double estimatedBias(){
      return mEstimatedBias;
    }

    /**
     * Measured time minus the fitted time, per sample, in ms; incremental samples are summed as
     * in the fit.
     */
    public double[] residuals(){
      int N = numberOfSamples();
      double[] res = new double[ N ];
      double mt = 0;
      double mi = 0;

      for ( int i = 0; i < N; i++ ){
        mt = mDataIsSingular ? mt + mTimeStamps[ i ] : mTimeStamps[ i ];
        mi = mDataIsSingular ? mi + mIterations[ i ] : mIterations[ i ];
        res[ i ] = (mt - ((mIterationTiming * mi) + mEstimatedBias));
      }

      return res;
    }
    
    /**
     * Residual as a percentage of the measured time (summed for incremental samples); a zero time
     * gives Infinity or NaN.
     */
    public double[] relativeResiduals(){
      int N = numberOfSamples();
      double[] rel_res = residuals();
      double mt = 0;

      for ( int i = 0; i < N; i++ ){
        mt = mDataIsSingular ? mt + mTimeStamps[ i ] : mTimeStamps[ i ];
        rel_res[ i ] = ((100 * rel_res[ i ]) / mt);
      }

      return rel_res;
    }
    
  }//class Profiler.Result

  //
  //Task class
  //
  public static abstract class Task implements Runnable {

    //
    // Instance variables...
    //
    protected long timer               = 0l;    //ms
    protected int iterations           = 0;
    protected Exception exit_status    = null;
    /**
     * Volatile so that terminate(), called from the profiler thread, is seen by the timing loop.
     */
    protected volatile boolean running = true;

    //Instance methods...
    /**
     * Override this method with the code to profile
     */
    public void codeToProfile() throws Exception{
      // A task that does not override this fails on its first iteration; the exception becomes its
      // exit status.
      throw new NullPointerException("No code to profile");
    }
    @Override
    public void run(){
      // Reset so the same instance can be run again for warmup and for each sample.
      running = true;
      iterations = 0;
      exit_status = null;

      try{
        // While running, timer holds the start time; afterwards it holds the elapsed duration, and
        // elapsed() tells them apart by running.
        timer = System.currentTimeMillis();

        timingLoop();
      }catch( Exception e ){
        exit_status = e;
      }finally{ //elapsed time of the timing loop
        // Runs even after an exception, so elapsed time covers the run up to the failure.
        timer = System.currentTimeMillis() - timer;
        running = false; 
      }      
    }

    protected void timingLoop() throws Exception{
      while( running ){ //terminate() sets running to false
        codeToProfile();
        // Counted only after codeToProfile() returns normally.
        iterations++;
      }
    }

    void terminate(){
      running = false;
    }

    long elapsed(){
      // Live value while the loop runs, which poll-mode snapshots rely on.
      if ( running )
        return (System.currentTimeMillis() - timer);
      else
        return timer;
    }

    int iterations(){
      return iterations;
    }

    Exception exitStatus(){
      return exit_status;
    }
    
  }//class Profiler.Task

}
