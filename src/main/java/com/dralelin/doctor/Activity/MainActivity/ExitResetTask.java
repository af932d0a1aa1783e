/*
 * Clears MainActivity's exitPending flag, which ends the time in which a second back press exits.
 */
package com.dralelin.doctor.Activity.MainActivity;

 class ExitResetTask implements Runnable {
 final MainActivity activity;
  ExitResetTask(MainActivity activity) {
   this.activity = activity;
  }
  @Override
  public void run() {
   activity.exitPending = false;
  }
}
