// Stand-in for XXPermissions' old API (com.hjq.permissions), which no registry serves: the request's answer.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {

    void hasPermission(List<String> granted, boolean all);

    void noPermission(List<String> denied, boolean never);
}
