package com.alritec.server;

/** The stand-in server's endpoints of one part of the app (filled in with that part). */
class LoanApplyEndpoints {
    static void register(LendingServer server) {
    }
}
