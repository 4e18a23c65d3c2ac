/*
 * Package-private callbacks for loading branch map markers: a pre-load hook, a per-branch draw,
 * and a post-load hook.
 */
package com.obledor.com.bt.btprivate.branches.views;

import com.obledor.android.core.model.network.objects.branches.Branch;

interface BranchMarkerLoadingInterface {
    void onPreLoadMarkers();

    void drawMarkerForBranch(Branch branch);

    void onPostLoadMarkers();
}
