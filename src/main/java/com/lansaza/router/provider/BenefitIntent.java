package com.lansaza.router.provider;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Navigation to the sales back office's screens; the bundle (may be null) carries the extras.
 */
public final class BenefitIntent {

    private BenefitIntent() {
    }

    private static void launch(String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation();
    }

    public static void launchFansdetail(Bundle bundle) {
        launch("/benefit/fansdetail", bundle);
    }

    public static void launchMylevel(Bundle bundle) {
        launch("/benefit/mylevel", bundle);
    }

    public static void launchConsumerecord(Bundle bundle) {
        launch("/benefit/consumerecord", bundle);
    }

    public static void launchCostomercoupons(Bundle bundle) {
        launch("/benefit/costomercoupons", bundle);
    }

    public static void toMyLevel(Bundle bundle) {
        launch("/benefit/mylevel", bundle);
    }

    public static void toLowerLevel(Bundle bundle) {
        launch("/benefit/lowerlevel", bundle);
    }

    public static void toHigherLevel(Bundle bundle) {
        launch("/benefit/higherlevel", bundle);
    }

    public static void toSubstitutePayDetail() {
        launch("/benefit/substitutepaydetail", null);
    }

    public static void toPayRecord() {
        launch("/benefit/payrecord", null);
    }

    public static void launchMyperformance() {
        launch("/benefit/myperformance", null);
    }

    public static void launchPerformanceteam() {
        launch("/benefit/performanceteam", null);
    }

    public static void launchStatements(Bundle bundle) {
        launch("/benefit/statements", bundle);
    }

    public static void launchProfitadjustment(Bundle bundle) {
        launch("/benefit/profitadjustment", bundle);
    }

    /** A promoted user (role number starting with 1): the fan's detail, extra long "userId". */
    public static void startUserDetail(Bundle bundle) {
        launch("/benefit/fansdetail", bundle);
    }

    /** A promoted member: the member's detail, extra long "userId". */
    public static void startMemberDetail(Bundle bundle) {
        launch("/benefit/customerdetail", bundle);
    }

    /** The program holds no screen, route or page for "my relation": nothing opens. */
    public static void startMyRelation() {
    }

    /** The program holds no screen, route or page for the relation tree: nothing opens. */
    public static void startRelationTree() {
    }
}
