/*
 * Base class for stored entities with a numeric id and last-update time; Lombok generates the
 * accessors.
 */
package cn.org.torlania.base.commons.domain;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Domain implements Serializable {
    private Long id;

    private LocalDateTime updateTime;
}
