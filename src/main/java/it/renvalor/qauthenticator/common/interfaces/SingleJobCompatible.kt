/*
 * Holds a shared atomic flag that records whether a one-time job has run.
 */
package it.renvalor.qauthenticator.common.interfaces

import java.util.concurrent.atomic.AtomicBoolean

interface SingleJobCompatible {

    var jobDone: AtomicBoolean

}
